/*
 * On each toggle, the new state is written to the default shared preferences with apply, which
 * saves to disk asynchronously. The state is then handed to the view model with true as the second
 * argument.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.PreferenceManager;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

/**
 * The half-square-triangle switch of the cutting tab: kept in PREF_HST_STATE and the piece list
 * rebuilt with or without separate half-square triangles.
 */
public final class HstSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PatternCutFragment fragment;

    public HstSwitchListener(PatternCutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The preference is written before the view model call, so the stored value already
        // matches when the list is rebuilt.
        PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit()
                .putBoolean("PREF_HST_STATE", isChecked).apply();
        fragment.viewModel.setShowHalfSquareTriangle(isChecked, true);
    }
}
