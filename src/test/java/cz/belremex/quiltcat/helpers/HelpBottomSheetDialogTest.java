/*
 * Drives the app under Robolectric from launch through navigation, opens the help sheet from the
 * toolbar's help item, and checks which markdown page the sheet or a linked page shows. Screen
 * changes, tab switches, sheet display and image loads are awaited by polling through AppDriver,
 * never assumed to be done right away. The current screen is taken as the nav host's primary
 * navigation fragment, and the sheet as a HelpBottomSheetDialog in that screen's parent fragment
 * manager. Page text and spans are read straight from the sheet's and pages' view bindings.
 */
package cz.belremex.quiltcat.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.help.MarkwonHelpFragment;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.image.AsyncDrawableSpan;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A screen's help item opens its markdown page in the help sheet (each tab of a pattern its
 * own); a link to another page opens that page, with its drawable:// images.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpBottomSheetDialogTest {

    /**
     * Runs after each test, a failed one included: AppDriver's work is finished first, then the
     * driver is reset.
     */
    @After
    public void tearDown() throws Exception {
        AppDriver.finishWork();
        AppDriver.reset();
    }

    @Test
    public void theHomeHelpItemOpensTheHomePage() {
        MainActivity main = start();
        HomeFragment home = awaitFragment(main, HomeFragment.class);
        // The help item is clicked on the activity's options menu, yet the sheet is looked for in
        // the home screen's parent fragment manager.
        shadowOf(main).clickMenuItem(R.id.menu_item_help);
        HelpBottomSheetDialog sheet = awaitSheet(home);

        // toString drops the spans, so only the page's text is compared; the home page begins with
        // its heading.
        assertTrue(sheet.binding.textView.getText().toString().startsWith("QuiltCat help"));
        // tapLink needs a LinkSpan whose URL is exactly "patterns.md" and throws if there is none.
        tapLink(sheet.binding.textView, "patterns.md");
        MarkwonHelpFragment page = awaitFragment(main, MarkwonHelpFragment.class);
        assertEquals(R.raw.patterns, page.helpResId);
    }

    @Test
    public void eachTabOfAPatternOpensItsOwnHelpPage() {
        MainActivity main = start();
        Bundle args = new Bundle();
        args.putString(PatternInfoFragment.Parameter.PATTERN_ID, "20200105100002");
        awaitFragment(main, HomeFragment.class).navigate(R.id.patternInfoFragment, args);
        PatternInfoFragment info = awaitFragment(main, PatternInfoFragment.class);
        // The two lists go by index: index i is both the tab position selected and the heading its
        // help page must start with.
        List<Class<? extends Fragment>> tabs = List.of(PatternDetailFragment.class, ColorsGalleryFragment.class, PatternCutFragment.class);
        List<String> pages = List.of("Pattern detail", "Colour variants", "Cutting");
        for (int i = 0; i < tabs.size(); i++) {
            info.binding.tabTabLayoutPatternDetail.getTabAt(i).select();
            Class<? extends Fragment> type = tabs.get(i);
            // Tab selection is asynchronous, so this waits for a resumed fragment of that tab's
            // class.
            AppDriver.waitUntil(() -> tab(info, type) != null);
            Fragment tab = tab(info, type);
            // Help shows exactly once in the toolbar menu for each tab, so no switch adds a second
            // item.
            assertEquals(1, Collections.frequency(AppDriver.menu(main, R.id.toolbar), "Help"));

            shadowOf(main).clickMenuItem(R.id.menu_item_help);
            HelpBottomSheetDialog sheet = awaitSheet(tab);
            assertTrue(sheet.binding.textView.getText().toString().startsWith(pages.get(i)));
            sheet.binding.buttonClose.performClick();
            // All tabs share one parent fragment manager, and sheet() returns the first sheet it
            // finds there; the next round would get this old sheet unless it is gone first.
            AppDriver.waitUntil(() -> sheet(tab) == null);
        }
    }

    @Test
    public void aLinkInTheHelpSheetOpensTheLinkedPageWithItsImagesAndItsLinksWorkToo() {
        MainActivity main = start();
        // The drawer menu's item is fired directly, with no drawer opened.
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.patternsFragment, 0);
        PatternsFragment patterns = awaitFragment(main, PatternsFragment.class);
        shadowOf(main).clickMenuItem(R.id.menu_item_help);
        HelpBottomSheetDialog sheet = awaitSheet(patterns);
        assertTrue(sheet.binding.textView.getText().toString().startsWith("Block patterns"));

        tapLink(sheet.binding.textView, "block_editor.md");
        MarkwonHelpFragment page = awaitFragment(main, MarkwonHelpFragment.class);
        assertEquals(R.raw.block_editor, page.helpResId);
        TextView text = page.binding.textViewMarkwonHelp;
        assertTrue(text.getText().toString().startsWith("Block editor"));
        AsyncDrawableSpan[] images = ((Spanned) text.getText()).getSpans(0, text.length(), AsyncDrawableSpan.class);
        assertFalse(images.length == 0);
        // Images load asynchronously, so the test waits until each drawable has a result before
        // measuring.
        AppDriver.waitUntil(() -> Arrays.stream(images).allMatch(image -> image.getDrawable().hasResult()));
        // The first image is 24 dp wide, truncated by the int cast: at density 2.0 that is 48 px.
        assertEquals((int) (24 * main.getResources().getDisplayMetrics().density),
                images[0].getDrawable().getResult().getBounds().width());

        tapLink(text, "home.md");
        // awaitFragment(MarkwonHelpFragment) would return the old page at once, so the wait also
        // needs a different, resumed instance.
        AppDriver.waitUntil(() -> currentFragment(main) != page && currentFragment(main) instanceof MarkwonHelpFragment
                && currentFragment(main).isResumed());
        MarkwonHelpFragment home = (MarkwonHelpFragment) currentFragment(main);
        assertEquals(R.raw.home, home.helpResId);
        assertTrue(home.binding.textViewMarkwonHelp.getText().toString().startsWith("QuiltCat help"));
    }

    @Test
    public void theHelpSheetOpenAtADeviceTurnComesBackWithItsPage() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.startSkippingIntro();
        shadowOf(controller.get()).clickMenuItem(R.id.menu_item_help);
        awaitSheet(awaitFragment(controller.get(), HomeFragment.class));

        // recreate rebuilds the activity as a device turn does, so the sheet and home screen are
        // looked up again afterwards.
        controller.recreate();
        HelpBottomSheetDialog sheet = awaitSheet(awaitFragment(controller.get(), HomeFragment.class));
        assertTrue(sheet.binding.textView.getText().toString().startsWith("QuiltCat help"));
        // tearDown does not destroy this controller, so the test does it here.
        controller.pause().stop().destroy();
    }

    // == steps ===================================================================================

    /** A returning user starts the app from the launcher. */
    private static MainActivity start() {
        OnBoarding.getInstance(RuntimeEnvironment.getApplication()).setIntroDone(true);
        AppDriver.launch();
        return (MainActivity) AppDriver.follow();
    }

    /**
     * Returns null until an instance of the type is resumed; instances that exist but are not
     * resumed are skipped.
     */
    private static Fragment tab(PatternInfoFragment info, Class<? extends Fragment> type) {
        return info.getChildFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isResumed()).findFirst().orElse(null);
    }

    /** What a tap on the link does: the link span's click. */
    private static void tapLink(TextView text, String url) {
        LinkSpan link = Arrays.stream(((Spanned) text.getText()).getSpans(0, text.length(), LinkSpan.class))
                .filter(span -> span.getURL().equals(url)).findFirst().orElseThrow();
        // onClick is called on the span directly, with no touch event on the TextView.
        link.onClick(text);
    }

    private static HelpBottomSheetDialog awaitSheet(Fragment screen) {
        // sheet() is called again on each poll, so a sheet added after the call began is still
        // found.
        AppDriver.waitUntil(() -> sheet(screen) != null && sheet(screen).isResumed());
        return sheet(screen);
    }

    private static HelpBottomSheetDialog sheet(Fragment screen) {
        // Only the first HelpBottomSheetDialog is returned, and null when there is none.
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (f instanceof HelpBottomSheetDialog) {
                return (HelpBottomSheetDialog) f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F awaitFragment(MainActivity main, Class<F> type) {
        AppDriver.waitUntil(() -> type.isInstance(currentFragment(main)) && currentFragment(main).isResumed());
        // The wait ended only once the current fragment was an instance of type, which is what the
        // unchecked cast relies on.
        return (F) currentFragment(main);
    }

    private static Fragment currentFragment(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // The nav host is found by its id; the primary navigation fragment of its child manager is
        // the screen being shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
