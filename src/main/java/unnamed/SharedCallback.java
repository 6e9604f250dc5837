/*
 * Handles the block count and block size picked in the cutting tab's dialogs. Each value is saved
 * to the default shared preferences, set on the fragment's view model and written into the bound
 * text view.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.ui.pattern_info.cutting.DialogPatternNumber;
import cz.belremex.quiltcat.ui.pattern_info.cutting.DialogPatternSize;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

/**
 * Result of the cutting tab's block count and block size dialogs: kept in the preferences
 * (PREF_BLOCK_NUMBER, PREF_BLOCK_SIZE_MM), handed to the view model and shown.
 */
public class SharedCallback implements DialogPatternNumber.NumberListener, DialogPatternSize.SizeListener {
    public final PatternCutFragment fragment;

    public SharedCallback(PatternCutFragment fragment) {
        this.fragment = fragment;
    }

    public void onNumberSelected(int number) {
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        preferences().edit().putInt("PREF_BLOCK_NUMBER", number).apply();
        fragment.viewModel.setPocetBloku(number);
        // With no binding, for example after the fragment's view is gone, only the text is
        // skipped; the preference and the view model still change.
        if (fragment.binding != null) {
            fragment.binding.textViewNumberOfPatterns.setText(Integer.toString(number));
        }
    }

    public void onSizeSelected(float sizeMm) {
        preferences().edit().putFloat("PREF_BLOCK_SIZE_MM", sizeMm).apply();
        fragment.viewModel.setVelikostBloku(sizeMm);
        if (fragment.binding != null) {
            // The size text is built from the millimetre value and the unit read from
            // MyPreference.
            fragment.binding.textViewSizeFinished.setText(fragment.viewModel.createRozmerString(sizeMm,
                    new MyPreference(fragment.requireContext()).getUnit()));
        }
    }

    /**
     * requireContext throws IllegalStateException once the fragment is detached from its context.
     */
    public final SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
    }
}
