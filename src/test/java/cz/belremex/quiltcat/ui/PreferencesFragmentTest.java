/*
 * Checks that choices made in PreferencesFragment's list preferences are what MyPreference returns
 * later, and that the cutting tab formats sizes in the chosen unit. Each test launches the app
 * past the intro and opens settings from the drawer. It then picks entries through choose(), which
 * clicks the preference and its dialog item, then waits until the dialog fragment is gone and the
 * value is stored. Screens are found through the nav host's primary navigation fragment and
 * awaited until resumed.
 */
package cz.belremex.quiltcat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintAttributes;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.ListPreference;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.ui.pattern_info.PatternInfoFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings chosen on the settings screen are what the screens read through MyPreference.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesFragmentTest {

    /**
     * The pattern whose cutting tab is opened to read a formatted size.
     */
    private static final String PATTERN = "20200105100001";

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        AppDriver.finishWork();
        AppDriver.reset();
    }

    @Test
    public void theUnitChosenInSettingsIsTheUnitOfTheCuttingScreen() {
        // Takes the unit opposite to the stored one, so the choice really changes it: if
        // centimetres are stored, inches are chosen; otherwise the assertions could pass with
        // nothing changed.
        String unit = new MyPreference(context).getUnit().equals(MyPreference.UNIT_CM) ? MyPreference.UNIT_INCH : MyPreference.UNIT_CM;
        MainActivity main = start();

        PreferencesFragment settings = openSettings(main);
        ListPreference preference = choose(settings, R.string.pref_merna_jednotka_key, unit);
        // After the choice, the summary shows the chosen entry's label.
        assertEquals(preference.getEntry(), preference.getSummary());
        assertEquals(unit, new MyPreference(context).getUnit());

        PatternCutFragment cutting = openCuttingTab(main);
        String size = cutting.binding.textViewSizeFinished.getText().toString();
        // A size in inches ends with a double quote, and one in centimetres contains " cm "; the
        // size text is the failure message.
        assertTrue(size, unit.equals(MyPreference.UNIT_INCH) ? size.endsWith("\"") : size.contains(" cm "));
    }

    @Test
    public void seamAllowanceAndPageSizeAreStoredAndReadBack() {
        PreferencesFragment settings = openSettings(start());
        // "6.35" and "A3" must be among the lists' entry values, or the index check in choose()
        // fails.
        choose(settings, R.string.pref_seam_allowance_key, "6.35");
        choose(settings, R.string.pref_pagesize_key, "A3");

        MyPreference preference = new MyPreference(context);
        // A zero delta holds because the stored choice reads back as the same float as the literal
        // 6.35f.
        assertEquals(6.35f, preference.getAllowance(), 0f);
        assertEquals(PrintAttributes.MediaSize.ISO_A3, preference.getPageSize());
    }

    // == steps ===================================================================================

    /** A returning user starts the app from the launcher. */
    private static MainActivity start() {
        OnBoarding.getInstance(RuntimeEnvironment.getApplication()).setIntroDone(true);
        AppDriver.launch();
        return (MainActivity) AppDriver.follow();
    }

    private static PreferencesFragment openSettings(MainActivity main) {
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        return awaitFragment(main, PreferencesFragment.class);
    }

    /** As the user does: taps the preference and the entry in its list dialog. */
    private ListPreference choose(PreferencesFragment settings, int key, String value) {
        // The preference is found by the string resource that holds its key.
        ListPreference preference = settings.findPreference(context.getString(key));
        preference.performClick();
        AppDriver.waitUntil(() -> dialog(settings) != null && dialog(settings).isShowing());
        AlertDialog dialog = dialog(settings);
        // findIndexOfValue returns -1 for a value not in the list; the assertion names the value.
        int index = preference.findIndexOfValue(value);
        assertTrue(value, index >= 0);
        dialog.getListView().performItemClick(null, index, index);
        // The dialog's dismissal, which stores the choice, is handled on a later turn of the looper;
        // the settings screen opens no other dialog while the closed one's fragment is still there.
        AppDriver.waitUntil(() -> dialog(settings) == null && value.equals(preference.getValue()));
        return preference;
    }

    /** The list dialog the settings screen shows for a preference. */
    private static AlertDialog dialog(PreferencesFragment settings) {
        // The fixed tag the preference library uses for the dialog fragment it shows.
        Fragment shown = settings.getParentFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        // Returns null when no dialog fragment is shown, which is how choose() detects the
        // dismissal.
        return shown instanceof DialogFragment ? (AlertDialog) ((DialogFragment) shown).getDialog() : null;
    }

    private static PatternCutFragment openCuttingTab(MainActivity main) {
        Bundle args = new Bundle();
        args.putString(PatternInfoFragment.Parameter.PATTERN_ID, PATTERN);
        Navigation.findNavController(main, R.id.my_nav_host_fragment).navigate(R.id.patternInfoFragment, args);
        PatternInfoFragment info = awaitFragment(main, PatternInfoFragment.class);
        // Page 2 is the third tab, the cutting one; false switches without a smooth scroll.
        info.binding.viewPager.setCurrentItem(2, false);
        AppDriver.waitUntil(() -> info.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PatternCutFragment && f.isResumed()));
        // Only reached after the wait above has seen a resumed PatternCutFragment, so get() finds
        // one.
        return (PatternCutFragment) info.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PatternCutFragment).findFirst().get();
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
