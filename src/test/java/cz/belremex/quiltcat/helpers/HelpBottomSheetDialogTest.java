package cz.belremex.quiltcat.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.help.MarkwonHelpFragment;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.image.AsyncDrawableSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * J17: a screen's help item opens its markdown page in the help sheet; a link to another page
 * opens that page, with its drawable:// images.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpBottomSheetDialogTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @After
    public void tearDown() {
        AppDriver.reset();
    }

    @Test
    public void theHomeHelpItemOpensTheHomePage() {
        MainActivity main = start();
        HomeFragment home = awaitFragment(main, HomeFragment.class);
        shadowOf(main).clickMenuItem(R.id.menu_item_help);
        HelpBottomSheetDialog sheet = awaitSheet(home);

        assertTrue(sheet.binding.textView.getText().toString().startsWith("QuiltCat help"));
        sheet.binding.buttonClose.performClick();
        AppDriver.waitUntil(() -> sheet(home) == null);
    }

    @Test
    public void aLinkInTheHelpSheetOpensTheLinkedPageWithItsImagesAndItsLinksWorkToo() {
        MainActivity main = start();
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
        AppDriver.waitUntil(() -> Arrays.stream(images).allMatch(image -> image.getDrawable().hasResult()));
        assertEquals((int) (24 * main.getResources().getDisplayMetrics().density),
                images[0].getDrawable().getResult().getBounds().width());

        tapLink(text, "home.md");
        AppDriver.waitUntil(() -> currentFragment(main) != page && currentFragment(main) instanceof MarkwonHelpFragment
                && currentFragment(main).isResumed());
        MarkwonHelpFragment home = (MarkwonHelpFragment) currentFragment(main);
        assertEquals(R.raw.home, home.helpResId);
        assertTrue(home.binding.textViewMarkwonHelp.getText().toString().startsWith("QuiltCat help"));
    }

    // == steps ===================================================================================

    /** A returning user starts the app from the launcher. */
    private static MainActivity start() {
        OnBoarding.getInstance(RuntimeEnvironment.getApplication()).setIntroDone(true);
        AppDriver.launch();
        return (MainActivity) AppDriver.follow();
    }

    /** What a tap on the link does: the link span's click. */
    private static void tapLink(TextView text, String url) {
        LinkSpan link = Arrays.stream(((Spanned) text.getText()).getSpans(0, text.length(), LinkSpan.class))
                .filter(span -> span.getURL().equals(url)).findFirst().orElseThrow();
        link.onClick(text);
    }

    private static HelpBottomSheetDialog awaitSheet(Fragment screen) {
        AppDriver.waitUntil(() -> sheet(screen) != null && sheet(screen).isResumed());
        return sheet(screen);
    }

    private static HelpBottomSheetDialog sheet(Fragment screen) {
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
        return (F) currentFragment(main);
    }

    private static Fragment currentFragment(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
