package cz.belremex.quiltcat.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.AppDatabaseCallback;
import cz.belremex.quiltcat.data.database.AppDatabaseCallbackManager;
import cz.belremex.quiltcat.data.database.AppDatabaseManager;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.help.MarkwonHelpFragment;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;
import cz.belremex.quiltcat.utility_old.billing2.BillingSharedPreference;

import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.image.AsyncDrawableSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * J17: a screen's help item opens its markdown page in the help sheet; a link to another page
 * opens that page, with its drawable:// images.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpBottomSheetDialogTest {

    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        awaitStartup();
        openAsSplash();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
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
    public void theHomeHelpItemOpensTheHomePage() throws Exception {
        HomeFragment home = awaitFragment(HomeFragment.class);
        shadowOf(activity).clickMenuItem(R.id.menu_item_help);
        HelpBottomSheetDialog sheet = awaitSheet(home);

        assertTrue(sheet.binding.textView.getText().toString().startsWith("QuiltCat help"));
        sheet.binding.buttonClose.performClick();
        await(() -> sheet(home) == null);
    }

    @Test
    public void aLinkInTheHelpSheetOpensTheLinkedPageWithItsImagesAndItsLinksWorkToo() throws Exception {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.patternsFragment, 0);
        PatternsFragment patterns = awaitFragment(PatternsFragment.class);
        shadowOf(activity).clickMenuItem(R.id.menu_item_help);
        HelpBottomSheetDialog sheet = awaitSheet(patterns);
        assertTrue(sheet.binding.textView.getText().toString().startsWith("Block patterns"));

        tapLink(sheet.binding.textView, "block_editor.md");
        MarkwonHelpFragment page = awaitFragment(MarkwonHelpFragment.class);
        assertEquals(R.raw.block_editor, page.helpResId);
        TextView text = page.binding.textViewMarkwonHelp;
        assertTrue(text.getText().toString().startsWith("Block editor"));
        AsyncDrawableSpan[] images = ((Spanned) text.getText()).getSpans(0, text.length(), AsyncDrawableSpan.class);
        assertFalse(images.length == 0);
        await(() -> Arrays.stream(images).allMatch(image -> image.getDrawable().hasResult()));
        assertEquals((int) (24 * context.getResources().getDisplayMetrics().density),
                images[0].getDrawable().getResult().getBounds().width());

        tapLink(text, "home.md");
        await(() -> currentFragment() != page && currentFragment() instanceof MarkwonHelpFragment && currentFragment().isResumed());
        MarkwonHelpFragment home = (MarkwonHelpFragment) currentFragment();
        assertEquals(R.raw.home, home.helpResId);
        assertTrue(home.binding.textViewMarkwonHelp.getText().toString().startsWith("QuiltCat help"));
    }

    // == steps ===================================================================================

    /** What a tap on the link does: the link span's click. */
    private static void tapLink(TextView text, String url) {
        LinkSpan link = Arrays.stream(((Spanned) text.getText()).getSpans(0, text.length(), LinkSpan.class))
                .filter(span -> span.getURL().equals(url)).findFirst().orElseThrow();
        link.onClick(text);
    }

    private HelpBottomSheetDialog awaitSheet(Fragment screen) throws Exception {
        await(() -> sheet(screen) != null && sheet(screen).isResumed());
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
