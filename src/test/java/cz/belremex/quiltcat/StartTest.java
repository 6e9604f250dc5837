/*
 * Robolectric tests of how the app starts. A fresh install goes through splash and intro to home;
 * a second launch goes straight to main; Skip leaves the intro not done. Home buttons, the drawer,
 * the tenth start and a shop extra each lead to their expected screen. firstStart and nav are
 * shared helpers, and every test ends with finishWork and then reset.
 */
package cz.belremex.quiltcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.intro.IntroActivity;
import cz.belremex.quiltcat.ui.splash.SplashScreenActivity;

/**
 * The start of the app from its launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() throws Exception {
        // finishWork runs before reset, because reset closes the database that cancelled workers
        // may still be writing to.
        AppDriver.finishWork();
        AppDriver.reset();
    }

    /** From the launcher through the intro to the home screen. */
    public static MainActivity firstStart() {
        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof SplashScreenActivity);
        Activity intro = AppDriver.follow();
        assertTrue(intro instanceof IntroActivity);
        // Clicks Next until a Done view is visible. If Next vanishes first, click fails with an
        // AssertionError that lists the shown texts.
        while (AppDriver.find(intro.getWindow().getDecorView(), "Done") == null) {
            AppDriver.click(intro, "Next");
        }
        AppDriver.click(intro, "Done");
        return (MainActivity) AppDriver.follow();
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.my_nav_host_fragment);
    }

    @Test
    public void freshInstallShowsIntroThenHomeWithSeededPatterns() {
        MainActivity main = firstStart();
        assertTrue(OnBoarding.getInstance(main).introIsDone());
        assertEquals(R.id.homeFragment, nav(main).getCurrentDestination().getId());

        // The expected text is built from the real count, so the wait holds whatever number of
        // patterns the database was seeded with.
        int patterns = AppDriver.onWorker(() -> AppDatabase.getInstance(main).patternDao().getCountValid());
        assertTrue("the database is seeded", patterns > 0);
        String shown = main.getResources().getQuantityString(R.plurals.patterns_total_count, patterns, patterns);
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains(shown));
    }

    @Test
    public void secondLaunchGoesStraightToMain() {
        firstStart();
        // The second launch uses this test's storage, where the intro is already marked done, so
        // the splash must open main directly.
        AppDriver.launch();
        assertTrue(AppDriver.follow() instanceof MainActivity);
    }

    @Test
    public void skipAlsoOpensMainButLeavesTheIntroNotDone() {
        AppDriver.launch();
        Activity intro = AppDriver.follow();
        AppDriver.click(intro, "Skip");
        assertTrue(AppDriver.follow() instanceof MainActivity);
        // introIsDone is read after Skip has opened main; it stays false because Skip does not
        // mark the intro done.
        assertFalse(OnBoarding.getInstance(intro).introIsDone());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity main = firstStart();
        String[] counts = {"block patterns", "quilts", "fabrics"};
        int[] screens = {R.id.patternsFragment, R.id.quiltgalleryFragment, R.id.fabricStashFragment};
        for (int i = 0; i < counts.length; i++) {
            // A regular expression: one or more digits, a space, then the label, such as "12
            // quilts".
            String count = "\\d+ " + counts[i];
            AppDriver.waitUntil(() -> AppDriver.texts(main).stream().anyMatch(t -> t.matches(count)));
            // Clicks the first shown text that matches, after the wait above ensures the count has
            // loaded.
            AppDriver.click(main, AppDriver.texts(main).stream().filter(t -> t.matches(count)).findFirst().get());
            assertEquals(screens[i], nav(main).getCurrentDestination().getId());
            // Back returns to home before the next button is tried, so every round starts from the
            // same screen.
            main.onBackPressed();
            AppDriver.idle();
            assertEquals(R.id.homeFragment, nav(main).getCurrentDestination().getId());
        }
    }

    @Test
    public void drawerSettingsOpensSettingsAndBackClosesTheDrawerFirst() {
        MainActivity main = firstStart();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        AppDriver.idle();
        // With the drawer open, back only closes it, and home stays the current destination.
        main.onBackPressed();
        AppDriver.idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(R.id.homeFragment, nav(main).getCurrentDestination().getId());

        // The drawer item is chosen by calling the activity's handler directly, not by clicking
        // its view.
        main.onNavigationItemSelected(main.binding.navigationView.getMenu().findItem(R.id.nav_setting));
        AppDriver.idle();
        assertEquals(R.id.preferencesFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void theTenthStartAsksForAReviewThatFailsHereAndHomeStillShows() {
        OnBoarding onBoarding = OnBoarding.getInstance(RuntimeEnvironment.getApplication());
        onBoarding.setIntroDone(true);
        // Nine recorded starts plus the launch below make the tenth start, which the assert
        // confirms.
        for (int i = 0; i < 9; i++) {
            onBoarding.setStartApp();
        }
        AppDriver.launch();
        MainActivity main = (MainActivity) AppDriver.follow();
        assertEquals(10, onBoarding.startAppGet());
        // Home still loads its counts after that start, and reviewIsDone stays false.
        AppDriver.waitUntil(() -> AppDriver.texts(main).stream().anyMatch(t -> t.endsWith("block patterns")));
        assertFalse(onBoarding.reviewIsDone());
    }

    @Test
    public void shopExtraOpensTheShop() {
        // Marks the intro done beforehand, as a finished first start would.
        OnBoarding.getInstance(RuntimeEnvironment.getApplication()).setIntroDone(true);
        // The CIL extra with the value SHOP is read by main at start; the assert expects the shop
        // destination without any navigation by the test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("CIL", "SHOP");
        MainActivity main = (MainActivity) AppDriver.start(intent);
        assertEquals(R.id.shopFragment, nav(main).getCurrentDestination().getId());
    }
}
