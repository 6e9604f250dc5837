/*
 * Drives the app under Robolectric from its launcher, as an unpaid user would, to check the
 * pattern library, the pattern detail screen and the limit on own patterns. Each test starts the
 * app through openLibrary and then waits with await until asynchronous results appear, because the
 * app does its work on other threads. Database reads and writes go through onWorker, a single
 * background thread, because the test itself runs on the main thread. Fragments are found through
 * the navigation host's primary navigation fragment and are awaited until resumed. tearDown takes
 * the activity down, lets AppDriver finish and reset, and shuts the worker down.
 */
package cz.belremex.quiltcat.ui.patterns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.shop.ShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * For an unpaid user, from the launcher: the pattern library, the new-pattern allowance and the
 * pattern detail (rename, delete with undo).
 */
@RunWith(RobolectricTestRunner.class)
public class PatternsFragmentTest {

    /**
     * One thread, so the test's database calls run in order and never on the main looper; it is
     * shut down in tearDown.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Context context;
    /**
     * Set by openLibrary, so it stays null when a test fails before starting the app; tearDown
     * checks for that.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // The activity is taken down as pause, stop, destroy before AppDriver finishes its
            // work and resets, so the next test starts the app afresh.
            controller.pause().stop().destroy();
        }
        AppDriver.finishWork();
        // shutdownNow interrupts a task still running and drops queued ones, so a call that timed
        // out in onWorker does not carry into the next test.
        worker.shutdownNow();
        AppDriver.reset();
    }

    @Test
    public void theLibraryShowsTheSeededPatternsInTabsAndATapOpensTheDetail() throws Exception {
        PatternsFragment patterns = openLibrary();

        // All, My, Favourites (an icon), then one tab per grid; a subscription grid leads to the shop.
        TabLayout tabs = patterns.binding.tabLayout;
        assertEquals("TAB_ALL", tabs.getTabAt(0).getTag());
        assertEquals(context.getString(R.string.tab_item_all), tabs.getTabAt(0).getText().toString());
        assertEquals("TAB_MY", tabs.getTabAt(1).getTag());
        assertEquals("TAB_FAVORITES", tabs.getTabAt(2).getTag());
        assertNotNull(tabs.getTabAt(2).getIcon());
        List<Object> gridTags = new ArrayList<>();
        // Indexes 0 to 2 are the fixed tabs, so only tabs from index 3 on are collected as grid
        // tabs. At least two must exist, one of them tagged moreGrids.
        for (int i = 3; i < tabs.getTabCount(); i++) {
            gridTags.add(tabs.getTabAt(i).getTag());
        }
        assertTrue(gridTags.toString(), gridTags.size() > 1);
        assertTrue(gridTags.toString(), gridTags.contains("moreGrids"));

        // The five free patterns, their thumbnails rendered by the image worker.
        List<String> names = onWorker(() -> {
            // This runs on the worker because it is a Room query; only the plain names are handed
            // back to the main thread.
            List<String> list = new ArrayList<>();
            for (PatternTable pattern : AppDatabase.getInstance(context).patternDao().getAllValid()) {
                list.add(pattern.getName());
            }
            return list;
        });
        // Each of the adapter's five names is checked against the database's set, so the two lists
        // may be in different orders.
        assertEquals(5, names.size());
        // The adapter fills asynchronously, so its count is awaited before its items are read.
        await(() -> patterns.adapter.getItemCount() == 5);
        for (int i = 0; i < 5; i++) {
            assertTrue(names.contains(patterns.adapter.items.get(i).getName()));
        }
        // The list replaces the hourglass once the image worker has finished.
        await(() -> patterns.binding.recyclerViewPatternsBlocks.getVisibility() == View.VISIBLE);

        // A tap opens the pattern's detail tab.
        String id = patterns.adapter.items.get(0).getIdPattern();
        String name = patterns.adapter.items.get(0).getName();
        // The id and name of position 0 are read before the tap, and the opened detail's patternId
        // and name field must match them.
        PatternDetailFragment detail = openDetail(patterns, 0);
        assertEquals(id, detail.patternId);
        assertEquals(name, detail.binding.editTextName.getText().toString());
        // The detail image loads after the fragment resumes, so its drawable is awaited rather
        // than asserted.
        await(() -> detail.binding.imageViewDetail.getDrawable() != null);

        // Back in the library, the subscription grid's tab opens the shop.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // After Back the library is looked up again rather than reusing patterns, and its grid
        // tabs must be rebuilt before one can be selected by tag.
        PatternsFragment library = awaitFragment(PatternsFragment.class);
        await(() -> library.binding.tabLayout.getTabCount() > 3);
        selectTab(library, "moreGrids");
        awaitFragment(ShopFragment.class);
    }

    @Test
    public void aRenameInTheDetailIsSavedToTheDatabase() throws Exception {
        PatternsFragment patterns = openLibrary();
        await(() -> patterns.adapter.getItemCount() == 5);
        PatternDetailFragment detail = openDetail(patterns, 1);

        // Setting the text writes nothing; only the save menu item stores it, so the row is polled
        // until the new name is there.
        detail.binding.editTextName.setText("My star");
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_save_name));

        // call wraps the worker's checked exceptions so the lookup fits a BooleanSupplier.
        await(() -> "My star".equals(call(() -> patternRow(detail.patternId).getName())));
    }

    @Test
    public void aSystemPatternOffersResetInsteadOfDeleteAndTheResetPutsItBack() throws Exception {
        PatternsFragment patterns = openLibrary();
        await(() -> patterns.adapter.getItemCount() == 5);
        PatternDetailFragment detail = openDetail(patterns, 2);
        String id = detail.patternId;
        // Position 2 is a system pattern, so its menu shows Reset and hides Delete.
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_reset_pattern).isVisible());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.menu_item_delete_pattern).isVisible());

        // The favourite toggle is bound both ways and saved with the name.
        detail.binding.toogleButtonFavorite.performClick();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_save_name));
        // The favourite flag is stored only by the save item, so isOblibeny turns true once the
        // worker has written the row.
        await(() -> call(() -> patternRow(id).isOblibeny()));

        // Reset, and the snackbar goes: the pattern is as imported again.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_reset_pattern));
        await(() -> snackbarIn(detail.requireView()) != null);
        // Advances the main looper's clock 4000 ms so the snackbar's time runs out; after that the
        // flag must be false in both the row and the toggle.
        idleFor(4000);
        await(() -> !call(() -> patternRow(id).isOblibeny()));
        await(() -> !detail.binding.toogleButtonFavorite.isChecked());
    }

    @Test
    public void deletingAnOwnPatternCanBeUndoneAndOtherwiseRemovesIt() throws Exception {
        PatternsFragment patterns = openLibrary();
        await(() -> patterns.adapter.getItemCount() == 5);
        // A non-system copy of the first seeded pattern is the only row TAB_MY lists, so it sits
        // at position 0.
        String ownId = addOwnPattern(patterns.adapter.items.get(0).getIdPattern());
        selectTab(patterns, "TAB_MY");
        await(() -> patterns.adapter.getItemCount() == 1);
        PatternDetailFragment detail = openDetail(patterns, 0);
        assertEquals(ownId, detail.patternId);

        // Delete, then undo: the pattern stays.
        View snackbar = delete(detail);
        // The undo action is looked up inside the returned snackbar view itself.
        snackbar.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        await(() -> snackbar.getParent() == null);
        // The clock runs on 500 ms after the snackbar leaves, so delayed work can run. The row
        // must still exist and PatternInfoFragment must still be current.
        idleFor(500);
        assertNotNull(patternRow(ownId));
        assertTrue(currentFragment() instanceof PatternInfoFragment);

        // Delete and let the snackbar go: the pattern is gone and the library is shown again.
        View second = delete(detail);
        // Without undo the clock is run past the snackbar's time. The row is then removed and
        // navigation goes back to the library.
        idleFor(4000);
        await(() -> second.getParent() == null);
        await(() -> call(() -> patternRow(ownId)) == null);
        // Back in the library, on the tab it was left on, which no longer lists the pattern.
        PatternsFragment back = awaitFragment(PatternsFragment.class);
        // Position 1 is TAB_MY, the tab selected before the detail opened. binding is checked for
        // null before it is used.
        await(() -> back.binding != null && back.binding.tabLayout.getSelectedTabPosition() == 1);
        await(() -> back.adapter.getItemCount() == 0);
    }

    @Test
    public void theNewPatternCheckOpensTheEditorWithinTheAllowanceAndRefusesPastIt() throws Exception {
        PatternsFragment patterns = openLibrary();
        await(() -> patterns.adapter.getItemCount() == 5);

        // No own pattern yet: the block editor opens on a new block with the grid choice.
        patterns.binding.fabPatterns.performClick();
        await(() -> currentFragment() instanceof BlockEditorFragment);
        BlockEditorFragment editor = (BlockEditorFragment) currentFragment();
        await(() -> editor.getChildFragmentManager().findFragmentByTag("SelectGridBottomSheetDialog") != null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        PatternsFragment again = awaitFragment(PatternsFragment.class);

        // pattern_max (3) own patterns: the menu item shows the limit message instead.
        String template = again.adapter.items.get(0).getIdPattern();
        // Three copies of the first listed pattern fill the allowance, so the new-pattern menu
        // item opens a dialog instead of navigating.
        for (int i = 0; i < 3; i++) {
            addOwnPattern(template);
        }
        // Clears the dialogs recorded so far, so getLatestDialog can only be the one this click
        // opens.
        ShadowDialog.reset();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_new_pattern));
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.only_subscriber_can_add_more), message.getText().toString());
        // The refusal navigates nowhere, so the library stays the current fragment.
        assertTrue(currentFragment() instanceof PatternsFragment);
    }

    // == steps ===================================================================================

    /** Starts the app from its launcher and opens the library with Home's Patterns button. */
    private PatternsFragment openLibrary() throws Exception {
        // The controller is kept so tearDown can take the activity down.
        controller = AppDriver.startSkippingIntro();
        activity = controller.get();

        HomeFragment home = awaitFragment(HomeFragment.class);
        // imageView4 on Home is the tap that leads to the library. The library counts as ready
        // only once it has tabs beyond the three fixed ones.
        home.binding.imageView4.performClick();
        PatternsFragment patterns = awaitFragment(PatternsFragment.class);
        await(() -> patterns.binding.tabLayout.getTabCount() > 3);
        return patterns;
    }

    /**
     * Taps the row at position and waits for PatternInfoFragment to resume. It then waits for that
     * fragment's resumed PatternDetailFragment child to have a binding with a pattern set.
     */
    private PatternDetailFragment openDetail(PatternsFragment patterns, int position) throws Exception {
        RecyclerView list = patterns.binding.recyclerViewPatternsBlocks;
        // findViewHolderForAdapterPosition gives null until the RecyclerView has laid out that
        // row, so the tap waits for it.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        PatternInfoFragment info = awaitFragment(PatternInfoFragment.class);
        await(() -> detailOf(info) != null && detailOf(info).binding != null
                && detailOf(info).binding.getPattern() != null);
        return detailOf(info);
    }

    /** Chooses Delete in the detail's menu; returns the shown snackbar. */
    private View delete(PatternDetailFragment detail) throws Exception {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_delete_pattern));
        // A one-element array lets the lambda keep the view it found, because a lambda cannot
        // assign to a local variable.
        View[] shown = new View[1];
        // The snackbar must be found and also shown, so an attached but hidden layout does not end
        // the wait.
        await(() -> (shown[0] = snackbarIn(detail.requireView())) != null && shown[0].isShown());
        return shown[0];
    }

    /**
     * Selects the first tab with this tag. An unknown tag fails with AssertionError rather than
     * doing nothing.
     */
    private static void selectTab(PatternsFragment patterns, String tag) {
        TabLayout tabs = patterns.binding.tabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tag.equals(tabs.getTabAt(i).getTag())) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + tag);
    }

    /** A user's own pattern as the block editor would store it, with its thumbnail file. */
    private String addOwnPattern(String templateId) throws Exception {
        return onWorker(() -> {
            // Loads an existing row, gives it a new id and name, marks it non-system, clears its
            // JSON filename and inserts it as a new row. System.nanoTime keeps the ids apart when
            // it is called several times in a row, as the allowance test does.
            PatternTable template = AppDatabase.getInstance(context).patternDao().getByIdPattern(templateId);
            String id = "own" + System.nanoTime();
            template.setIdPattern(id);
            template.setName("Own " + id);
            template.setSystem(false);
            template.setJsonFilename(null);
            AppDatabase.getInstance(context).patternDao().insert(template);
            return id;
        });
    }

    private PatternTable patternRow(String id) throws Exception {
        // The delete test waits for this to give null once the row is gone.
        return onWorker(() -> AppDatabase.getInstance(context).patternDao().getByIdPattern(id));
    }

    /**
     * Only a resumed child counts, so a detail that is being torn down is never returned; with no
     * match the result is null.
     */
    private static PatternDetailFragment detailOf(PatternInfoFragment info) {
        for (Fragment child : info.getChildFragmentManager().getFragments()) {
            if (child instanceof PatternDetailFragment && child.isResumed()) {
                return (PatternDetailFragment) child;
            }
        }
        return null;
    }

    /**
     * Breadth-first search that starts from the root view rather than the fragment's view, so a
     * snackbar anywhere in the window is found. It returns the first Snackbar.SnackbarLayout, or
     * null.
     */
    private static View snackbarIn(View view) {
        List<View> queue = new ArrayList<>(Collections.singletonList(view.getRootView()));
        while (!queue.isEmpty()) {
            View v = queue.remove(0);
            if (v instanceof Snackbar.SnackbarLayout) {
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    queue.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) throws Exception {
        // Waits until the current fragment has this type and is resumed; the unchecked cast is
        // covered by the isInstance check.
        await(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    private Fragment currentFragment() {
        // The current screen is the primary navigation fragment of the nav host's child manager.
        // The host must exist, so this is called only after the app has started.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    private <T> T onWorker(Callable<T> callable) throws Exception {
        // Blocks the main thread for up to 30 seconds; a slower call throws TimeoutException and
        // fails the test.
        return worker.submit(callable).get(30, TimeUnit.SECONDS);
    }

    private static <T> T call(Callable<T> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds; the app's work runs on worker threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Passes 500 rounds to AppDriver.await.
        AppDriver.await(condition, 500);
    }
}
