package cz.belremex.quiltcat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.print.PrintAttributes;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.ListPreference;

import com.google.android.material.navigation.NavigationView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.AppDatabaseCallback;
import cz.belremex.quiltcat.data.database.AppDatabaseCallbackManager;
import cz.belremex.quiltcat.data.database.AppDatabaseManager;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * J16: settings chosen on the settings screen are what the screens read through MyPreference.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesFragmentTest {

    private static final String PATTERN = "20240105100001";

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
    public void theUnitChosenInSettingsIsTheUnitOfTheCuttingScreen() throws Exception {
        String unit = new MyPreference(context).getUnit().equals(MyPreference.UNIT_CM) ? MyPreference.UNIT_INCH : MyPreference.UNIT_CM;

        PreferencesFragment settings = openSettings();
        ListPreference preference = choose(settings, R.string.pref_merna_jednotka_key, unit);
        assertEquals(preference.getEntry(), preference.getSummary());
        assertEquals(unit, new MyPreference(context).getUnit());

        PatternCutFragment cutting = openCuttingTab();
        String size = cutting.binding.textViewSizeFinished.getText().toString();
        assertTrue(size, unit.equals(MyPreference.UNIT_INCH) ? size.endsWith("\"") : size.contains(" cm "));
    }

    @Test
    public void seamAllowanceAndPageSizeAreStoredAndReadBack() throws Exception {
        PreferencesFragment settings = openSettings();
        choose(settings, R.string.pref_seam_allowance_key, "6.35");
        choose(settings, R.string.pref_pagesize_key, "A3");

        MyPreference preference = new MyPreference(context);
        assertEquals(6.35f, preference.getAllowance(), 0f);
        assertEquals(PrintAttributes.MediaSize.ISO_A3, preference.getPageSize());
    }

    // == steps ===================================================================================

    private PreferencesFragment openSettings() throws Exception {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        return awaitFragment(PreferencesFragment.class);
    }

    /** As the user does: taps the preference and the entry in its list dialog. */
    private ListPreference choose(PreferencesFragment settings, int key, String value) throws Exception {
        ListPreference preference = settings.findPreference(context.getString(key));
        preference.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int index = preference.findIndexOfValue(value);
        assertTrue(value, index >= 0);
        dialog.getListView().performItemClick(null, index, index);
        await(() -> !dialog.isShowing());
        assertEquals(value, preference.getValue());
        return preference;
    }

    private PatternCutFragment openCuttingTab() throws Exception {
        Bundle args = new Bundle();
        args.putString(PatternInfoFragment.Parameter.PATTERN_ID, PATTERN);
        Navigation.findNavController(activity, R.id.my_nav_host_fragment).navigate(R.id.patternInfoFragment, args);
        PatternInfoFragment info = awaitFragment(PatternInfoFragment.class);
        info.binding.viewPager.setCurrentItem(2, false);
        await(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PatternCutFragment && f.isResumed()));
        return (PatternCutFragment) info.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PatternCutFragment).findFirst().get();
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
