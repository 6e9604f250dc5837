/*
 * Splash activity that waits for two start-up conditions, the local database being ready and
 * billing initialization succeeding, before opening the intro or the main screen. onCreate sets
 * the database flag directly or through an init-done observer, runs billing on a worker thread and
 * schedules a one-second retry on the main looper. The observer, the billing thread and the retry
 * all call openNextActivity. That method opens the next screen at most once, only after both flags
 * are true, and on each call with the database ready it also starts a background ModelRunnable
 * over the view model.
 */
package cz.belremex.quiltcat.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.data.database.AppDatabaseCallback;
import cz.belremex.quiltcat.data.database.AppDatabaseCallbackManager;
import cz.belremex.quiltcat.data.database.AppDatabaseManager;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.ActivitySplashScreenLayoutBinding;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.intro.IntroActivity;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.BaseActivity;
import unnamed.ModelRunnable;

@AndroidEntryPoint
public class SplashScreenActivity extends BaseActivity {
    public static final int INITIAL_STEP = 0;
    public SplashScreenModel viewModel;
    public ActivitySplashScreenLayoutBinding binding;
    public OnBoarding onBoarding;
    /**
     * Filled by Hilt during super.onCreate, before the billing thread in onCreate reads it.
     */
    @Inject
    public Billing2 billing;
    /**
     * Guards against a second launch, since openNextActivity can be reached from the observer, the
     * billing thread and the timed retry.
     */
    public boolean nextActivityOpened = false;
    /**
     * Both flags must be true before openNextActivity launches anything; billingDone is written on
     * the billing thread.
     */
    public boolean databaseCreated = false;
    public boolean billingDone = false;

// == methods ====================================================================================

    public final synchronized void openNextActivity() {
        // Called from the main thread and from the billing worker; synchronized makes the
        // check-and-set of nextActivityOpened atomic, so only the first call that finds both flags
        // true opens a screen.
        Timber.d("openNextActivity: createDatabaseDone=%s, billingDone=%s, nextActivityIsOpen=%s", databaseCreated, billingDone, nextActivityOpened);

        // Runs on every call while the database is ready, before the gates below, so several calls
        // start several threads.
        if (databaseCreated) {
            // spusteni ulohy modelu na pozadi
            new Thread(new ModelRunnable(viewModel, 3)).start();
        }

        if (!billingDone || !databaseCreated) {
            return;
        }

        if (nextActivityOpened) {
            return;
        }
        nextActivityOpened = true;

        // Users who finished the intro go straight to the main screen; otherwise the boolean
        // resource decides, falling back to showing the intro if it cannot be read.
        if (onBoarding.introIsDone()) {
            Timber.d("Intro je hotovo, jdu hned na hlavni stranku");
            MainActivity.openActivity(this);
        } else {
            boolean isShowIntro = true;
            try {
                isShowIntro = getResources().getBoolean(R.bool.is_show_introduction);
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
            if (isShowIntro) {
                IntroActivity.openActivity(this);
            } else {
                MainActivity.openActivity(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (AppDatabaseManager.doesDatabaseExist(this)) {
            databaseCreated = true;
        } else {
            databaseCreated = false;
            AppDatabaseCallback cb = AppDatabaseCallbackManager.getInstance(getApplicationContext());
            // The observer is bound to this activity's lifecycle, so it runs on the main thread;
            // it copies the init result into the flag and retries the launch.
            cb.getInitDone().observe(this, aBoolean -> {
                databaseCreated = aBoolean;
                openNextActivity();
            });
            AppDatabaseManager.initializeDatabase(this);
        }
        try {
            binding.imageViewSplashScreen.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.splashscreen));
        } catch (Exception e) {
            QxFirebaseCrashlytics.log("Chyba pri nastavovani obrazku splash screenu");
            QxFirebaseCrashlytics.recordException(e);
        }
        // Assigned before the billing thread and retry start, because openNextActivity passes it
        // to ModelRunnable.
        viewModel = new ViewModelProvider(this).get(SplashScreenModel.class);

        try {
            onBoarding = OnBoarding.getInstance(this);
            onBoarding.setStartApp();
        } catch (Exception e) {
            QxFirebaseCrashlytics.log("Chyba pri inicializaci OnBoarding");
            QxFirebaseCrashlytics.recordException(e);
        }

        // billing.initialize() returns its result synchronously, so it runs off the main thread; a
        // result that is not ok leaves billingDone false, so this call opens nothing.
        new Thread(() -> {
            InitResult result = billing.initialize();
            Timber.d("billing.initialize.result: ok=%b, message=%s", result.isOk(), result.getMessage());
            if (result.isOk()) {
                billingDone = true;
            }
            openNextActivity();
        }).start();

        // Retry after 1000 ms on the main thread; it passes through the same gates, so it cannot
        // open a screen before both flags are true.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Timber.d("otvaram further aktivitu po timeoute");
            openNextActivity();
        }, 1_000);
    }
}
