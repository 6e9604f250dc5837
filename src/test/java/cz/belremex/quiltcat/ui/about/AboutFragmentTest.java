package cz.belremex.quiltcat.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.AppDatabaseCallback;
import cz.belremex.quiltcat.data.database.AppDatabaseCallbackManager;
import cz.belremex.quiltcat.data.database.AppDatabaseManager;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.shop.ShopFragment;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;
import cz.belremex.quiltcat.utility_old.billing2.BillingSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * J15: the about screen, opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        awaitStartup();
        openAsSplash();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        AppDatabaseCallbackManager.instance = null;
        BillingSharedPreference.sharedInstance = null;
        Billing2.sharedInstance = null;
        MyPreference.sInstance = null;
    }

    @Test
    public void anUnpaidUserSeesTheVersionTheBenefitsAndABuyButtonLeadingToTheShop() throws Exception {
        AboutFragment about = openAbout();

        assertEquals(context.getString(R.string.version_fmt, "2.6.11"), about.binding.textViewVerze.getText().toString());
        assertEquals(View.VISIBLE, about.binding.textViewBenefits.getVisibility());
        assertTrue(about.binding.textViewBenefits.getText().toString().startsWith("Subscribers get:"));
        assertEquals(View.VISIBLE, about.binding.buttonBuy.getVisibility());

        about.binding.buttonBuy.performClick();
        awaitFragment(ShopFragment.class);
    }

    /** The test itself makes the user a subscriber, as a verified purchase would. */
    @Test
    public void aSubscriberSeesNoBuyButton() throws Exception {
        context.getSharedPreferences("billing2", Context.MODE_PRIVATE).edit().putBoolean("BS", true).commit();
        AboutFragment about = openAbout();

        assertEquals(View.GONE, about.binding.textViewBenefits.getVisibility());
        assertEquals(View.GONE, about.binding.buttonBuy.getVisibility());
    }

    // == steps ===================================================================================

    private AboutFragment openAbout() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.aboutFragment, 0);
        return awaitFragment(AboutFragment.class);
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) throws Exception {
        await(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    private Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // == set-up ==================================================================================

    private void awaitStartup() throws InterruptedException {
        SharedPreferences preferences = context.getSharedPreferences("OnApplicationUpdate", Context.MODE_PRIVATE);
        for (int i = 0; i < 600 && preferences.getInt("lastVersionCode", -1) < 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(preferences.getInt("lastVersionCode", -1) > 0);
    }

    private void openAsSplash() throws InterruptedException {
        AppDatabaseCallback callback = AppDatabaseCallbackManager.getInstance(context);
        AppDatabaseManager.initializeDatabase(context);
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(callback.getInitDone().getValue()); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, callback.getInitDone().getValue());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
