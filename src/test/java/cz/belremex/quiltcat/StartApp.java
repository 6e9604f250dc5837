/*
 * Test that walks through a first start and prints the visible texts of each screen: the launcher,
 * every intro page until Done appears, then the main activity with its toolbar menu and drawer
 * items. It makes no assertions of its own beyond the waits and lookups inside AppDriver, which
 * fail on timeout or a missing view.
 */
package cz.belremex.quiltcat;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.ui.MainActivity;

import java.util.List;

/**
 * Starts the app from its launcher activity under Robolectric, as on a fresh install, and prints
 * what each screen shows: {@code mvn -B -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        List<String> texts = AppDriver.texts(activity);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        if (texts.isEmpty()) {
            System.out.println("  (no text)");
        }
    }

    @Test
    public void start() {
        print(AppDriver.launch());
        Activity intro = AppDriver.follow();
        // Each page is printed before the check for Done, so the last intro page is printed too;
        // each Next click moves on one page.
        while (true) {
            print(intro);
            if (AppDriver.find(intro.getWindow().getDecorView(), "Done") != null) {
                break;
            }
            AppDriver.click(intro, "Next");
        }
        AppDriver.click(intro, "Done");
        MainActivity main = (MainActivity) AppDriver.follow();
        // Home shows the counts once the database has them.
        int patterns = AppDriver.onWorker(() -> AppDatabase.getInstance(main).patternDao().getCountValid());
        String shown = main.getResources().getQuantityString(R.plurals.patterns_total_count, patterns, patterns);
        AppDriver.waitUntil(() -> AppDriver.texts(main).contains(shown));
        print(main);
        System.out.println("  menu: " + AppDriver.menu(main, R.id.toolbar));
        System.out.print("  drawer:");
        // The drawer items are read from the navigation view's menu, hidden ones included.
        for (int i = 0; i < main.binding.navigationView.getMenu().size(); i++) {
            System.out.print(" [" + main.binding.navigationView.getMenu().getItem(i).getTitle() + "]");
        }
        System.out.println();
        // Resets at the end of the test, because this class has no teardown of its own.
        AppDriver.reset();
    }
}
