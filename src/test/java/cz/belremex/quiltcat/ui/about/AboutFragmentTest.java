/*
 * Checks the about screen's content for an unpaid user and for a subscriber, and that its buy
 * button leads to the shop. The subscription state comes from the "billing2" shared preferences
 * written before the app starts. The static BillingSharedPreference.sharedInstance is cleared
 * before and after each test so that no instance built in another test carries over. Screens are
 * reached through the drawer and awaited until they are the nav host's resumed primary fragment.
 */
package cz.belremex.quiltcat.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.shop.ShopFragment;
import cz.belremex.quiltcat.utility_old.billing2.BillingSharedPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The about screen, opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        BillingSharedPreference.sharedInstance = null;
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.finishWork();
        AppDriver.reset();
        BillingSharedPreference.sharedInstance = null;
    }

    @Test
    public void anUnpaidUserSeesTheVersionTheBenefitsAndABuyButtonLeadingToTheShop() {
        MainActivity main = start();
        AboutFragment about = openAbout(main);

        // The version line is the version_fmt string filled with the version name.
        assertEquals(context.getString(R.string.version_fmt, "2.6.11"), about.binding.textViewVerze.getText().toString());
        assertEquals(View.VISIBLE, about.binding.textViewBenefits.getVisibility());
        assertTrue(about.binding.textViewBenefits.getText().toString().startsWith("Subscribers get:"));
        assertEquals(View.VISIBLE, about.binding.buttonBuy.getVisibility());

        about.binding.buttonBuy.performClick();
        // Waits until the shop is the resumed screen the buy button navigated to.
        awaitFragment(main, ShopFragment.class);
    }

    /** The test itself makes the user a subscriber, as a verified purchase would. */
    @Test
    public void aSubscriberSeesNoBuyButton() {
        // commit() writes synchronously, so the flag is stored before start() launches the app.
        context.getSharedPreferences("billing2", Context.MODE_PRIVATE).edit().putBoolean("BS", true).commit();
        AboutFragment about = openAbout(start());

        // For a subscriber, both the benefits text and the buy button are GONE, taking no space.
        assertEquals(View.GONE, about.binding.textViewBenefits.getVisibility());
        assertEquals(View.GONE, about.binding.buttonBuy.getVisibility());
    }

    // == steps ===================================================================================

    /** A returning user starts the app from the launcher. */
    private static MainActivity start() {
        // Without this flag the launcher leads to the intro, and the MainActivity cast would fail.
        OnBoarding.getInstance(RuntimeEnvironment.getApplication()).setIntroDone(true);
        AppDriver.launch();
        return (MainActivity) AppDriver.follow();
    }

    private static AboutFragment openAbout(MainActivity main) {
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.aboutFragment, 0);
        return awaitFragment(main, AboutFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F awaitFragment(MainActivity main, Class<F> type) {
        AppDriver.waitUntil(() -> type.isInstance(currentFragment(main)) && currentFragment(main).isResumed());
        // The cast matches the isInstance check the wait just passed.
        return (F) currentFragment(main);
    }

    private static Fragment currentFragment(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
