/*
 * Test helper that drives the app under Robolectric. reset and finishWork bracket each test: they
 * drain queued background work, close databases and empty the app's and the libraries' static
 * singletons. launch, start and follow open activities from intents and then idle the main looper.
 * texts, find, click and menu read and operate the visible view tree. There are two ways to wait:
 * waitUntil moves the looper clock 100 ms per round under a wall-clock deadline, while await idles
 * without moving the clock for a bounded number of rounds.
 */
package cz.belremex.quiltcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.impl.WorkManagerImpl;

import com.google.common.util.concurrent.Uninterruptibles;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.AppDatabaseCallbackManager;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.intro.IntroActivity;
import cz.belremex.quiltcat.ui.splash.SplashScreenActivity;
import cz.belremex.quiltcat.utility.ThreadUtility;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;

/**
 * Drives the app under Robolectric as a user would: starts it from its launcher activity, opens
 * each activity the app starts, lets background work finish, reads and clicks what a screen shows.
 */
public final class AppDriver {

    /**
     * Deadline for waitUntil, measured in real time rather than on the looper's clock; 20 000 ms
     * is twenty seconds.
     */
    public static final long TIMEOUT_MS = 20_000;

    /**
     * Robolectric keeps static fields from one test to the next, but gives each test a new
     * application and empty storage: the app's singletons must start again. Runs before each test's
     * application is created (ResetBeforeEachApplication), once the jobs that the app gave its
     * worker thread have ended.
     */
    public static void reset() {
        // A latch job is queued behind everything already given to the worker thread, so the old
        // singletons are cleared only once those jobs have finished with them.
        awaitQueued(ThreadUtility::runOnWorkerThread);
        // The libraries' process-wide singletons would keep an earlier test's application too:
        // the view models of the default factory and the workers would use that test's database.
        // WorkManager's own database is closed first, until its queued jobs have run and none has
        // opened it again: Robolectric deletes each test's storage, and a connection left open on
        // deleted files can end the test JVM natively.
        clearStatic(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        // clearStatic returns the old value, so the loop below can still reach the previous
        // WorkManager after the static field is emptied.
        WorkManagerImpl workManager = (WorkManagerImpl) clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        // At most five rounds. Each round lets the queued task-thread jobs run, stops if the
        // database is closed, and otherwise closes it, in case a job reopened it. A null instance,
        // where WorkManager never started, skips the loop.
        for (int i = 0; workManager != null && i < 5; i++) {
            awaitQueued(workManager.getWorkTaskExecutor()::executeOnTaskThread);
            if (!workManager.getWorkDatabase().isOpen()) {
                break;
            }
            workManager.getWorkDatabase().close();
        }
        // A second static field that could still hold the old WorkManager, so it is emptied as
        // well.
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        // Each app singleton is set to null so the next test cannot reach the previous
        // application's object through it.
        FabricBitmapCache.instance = null;
        // The database is closed before its reference is dropped, so no open connection is left on
        // the deleted storage.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        AppDatabaseCallbackManager.instance = null;
        OnBoarding.instance = null;
        MyPreference.sInstance = null;
        QxFirebaseAnalytics.instance = null;
        Billing2.sharedInstance = null;
    }

    /**
     * Cancels the app's background work and waits until none of it still runs, nor any job given
     * to the app's worker thread (it runs them in order, so a last job marks them done): the
     * database they use is closed next.
     */
    public static void finishWork() throws Exception {
        // The worker thread is drained first, so none of its jobs is part-way through when the
        // work is cancelled.
        awaitQueued(ThreadUtility::runOnWorkerThread);
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        // Blocks until the cancel operation completes. After 10 seconds get throws a
        // TimeoutException and the teardown fails.
        workManager.cancelAllWork().getResult().get(10, TimeUnit.SECONDS);
        // A cancelled worker still runs to its end on WorkManager's threads and then writes it; the
        // processor lets it go on the main thread.
        ThreadPoolExecutor workers = (ThreadPoolExecutor) workManager.getConfiguration().getExecutor();
        // Up to 400 rounds of 50 ms, about 20 seconds. Each round idles the main looper so the
        // processor's main-thread steps can run, and the loop stops once the processor has no work
        // and no worker thread is busy. Running out of rounds ends without an error.
        for (int i = 0; i < 400 && (workManager.getProcessor().hasWork() || workers.getActiveCount() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Waits until the jobs given to a serial executor before this call have run. */
    private static void awaitQueued(Executor executor) {
        // The latch is released by a job queued last. The assert fails the test if that job has
        // not run within 10 seconds, and an interrupt does not cut the wait short.
        CountDownLatch done = new CountDownLatch(1);
        executor.execute(done::countDown);
        assertTrue(Uninterruptibles.awaitUninterruptibly(done, 10, TimeUnit.SECONDS));
    }

    /**
     * Reads a private static field by reflection, sets it to null and returns the value it held. A
     * missing or inaccessible field becomes an IllegalStateException.
     */
    private static Object clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object old = field.get(null);
            field.set(null, null);
            return old;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the manifest declares as the launcher. */
    public static Activity launch() {
        // The package manager's launch intent names the launcher activity. If no launcher is
        // declared, the intent is null and start fails.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /**
     * Builds the activity class the intent names and takes it through create, start, resume and
     * visible with setup. It then idles the looper for 100 ms so that posted work runs before the
     * activity is returned.
     */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A first start as the tests drive it: the splash screen, the intro left by its Skip button,
     * then the main activity, whose controller the caller ends.
     */
    public static ActivityController<MainActivity> startSkippingIntro() throws InterruptedException {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Polls for up to 1500 rounds of 20 ms, about 30 s of real time, until the splash has
        // started its next activity; await does not move the looper clock.
        await(() -> shadowOf(splash.get()).peekNextStartedActivity() != null, 1500);
        // get takes the intent off the queue that peek only looked at.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // The splash is taken down before the intro is built, so only one of these activities is
        // live at a time.
        splash.pause().stop().destroy();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class, next).setup();
        ArrayList<View> skip = new ArrayList<>();
        // Collects the views whose text contains Skip, ignoring case. The first one is clicked; if
        // none is found, get(0) throws an IndexOutOfBoundsException.
        intro.get().getWindow().getDecorView().findViewsWithText(skip, "Skip", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        next = shadowOf(intro.get()).getNextStartedActivity();
        intro.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Waits until the app starts another activity, then opens it. */
    public static Activity follow() {
        // A one-element array lets the lambda hand the intent out. Each check removes the next
        // started intent from the application's queue, and the first non-null one is kept.
        final Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Runs what is due on the main thread, with the clock moved on a little. */
    public static void idle() {
        // Moves the main looper clock 100 ms forward and runs everything that comes due, including
        // messages posted with delays up to that amount.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Lets the main thread and the background threads run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long wallEnd = System.currentTimeMillis() + TIMEOUT_MS;
        // The condition is checked before each round, so a condition that is already true returns
        // at once without idling.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > wallEnd) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                // The sleep gives background threads real time to progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper, without moving its clock, until the condition holds: at most the
     * given rounds of 20 ms.
     */
    public static void await(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Only messages already due run, since the clock is not moved. A condition that holds
            // after an idle returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // One last idle and check after the rounds catches a result that arrived during the final
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Runs the call on a background thread (Room refuses the main one) and returns its result. */
    public static <T> T onWorker(java.util.concurrent.Callable<T> call) {
        // A new single-thread executor for each call; it is shut down whether the call succeeds or
        // fails.
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            // get blocks until the call ends. A failure, wrapped in an ExecutionException, becomes
            // an AssertionError.
            return executor.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            executor.shutdown();
        }
    }

    /** The texts of the shown views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    public static void collect(View view, List<String> out) {
        // A view that is not shown, or has no visible area on screen, is skipped together with its
        // whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty and null texts are left out; the walk is depth-first, with each parent before
            // its children.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is the given one (case ignored). */
    public static View find(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            // The failure message lists the texts that are shown, to reveal what the screen held
            // instead.
            throw new AssertionError("no view shows '" + text + "' in " + texts(activity));
        }
        return found;
    }

    public static View find(View view, String text) {
        // Uses the same visibility rule as collect. The result is the first match in depth-first
        // order, or null when nothing matches.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return null;
        }
        // The match is exact apart from case; String.valueOf turns a null text into the string
        // null instead of failing.
        if (view instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, String text) {
        // After the click the looper clock moves a full second, so handlers posted with delays up
        // to that amount run.
        find(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The titles of the visible items of the toolbar's menu. */
    public static List<String> menu(Activity activity, int toolbarId) {
        List<String> out = new ArrayList<>();
        // The menu is invalidated and the looper idled so that the menu is built again before it
        // is read.
        activity.invalidateOptionsMenu();
        idle();
        // The view with the given id must be a Toolbar. Only visible items are listed, in menu
        // order.
        Menu menu = ((Toolbar) activity.findViewById(toolbarId)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                out.add(String.valueOf(item.getTitle()));
            }
        }
        return out;
    }
}
