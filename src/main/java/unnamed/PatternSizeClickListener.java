/*
 * Opens the pattern size dialog when clicked. The dialog is given the unit read from MyPreference,
 * the value of the view model's getVelikostBloku, and a listener bound to the fragment. It is then
 * shown as a child fragment tagged PatternSizeFragment.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.ui.pattern_info.cutting.DialogPatternSize;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;

public final class PatternSizeClickListener implements View.OnClickListener {
    public final PatternCutFragment fragment;

    public PatternSizeClickListener(PatternCutFragment patternCutFragment) {
        this.fragment = patternCutFragment;
    }

    @Override
    public final void onClick(View view) {
        PatternCutFragment fragment = this.fragment;
        // requireContext throws if the fragment is not attached, so this click only works while
        // the fragment is added.
        new DialogPatternSize(new MyPreference(fragment.requireContext()).getUnit(), fragment.viewModel.getVelikostBloku(),
                new PatternSizeDialogListener(fragment)).show(fragment.getChildFragmentManager(), "PatternSizeFragment");
    }
}
