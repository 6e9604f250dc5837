/*
 * Keeps the shared view model's unit in step with the centimeter and inch toggle group.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment;

public final class UnitToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final FabricDetailTabTwoFragment fragment;

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int buttonId, boolean isChecked) {
        FabricDetailTabTwoFragment fragment = this.fragment;
        int checkedButtonId = fragment.binding.toggleGroup.getCheckedButtonId();
        // Only check events act, and uncheck events are ignored. The unit comes from the group's
        // checked id rather than buttonId: the centimeter button gives "cm" and any other id gives
        // "inch".
        if (isChecked) {
            if (checkedButtonId == R.id.button_centimeter) {
                fragment.sharedViewModel.setUnit("cm");
            } else {
                fragment.sharedViewModel.setUnit("inch");
            }
        }
    }

    public UnitToggleListener(FabricDetailTabTwoFragment fragment) {
        this.fragment = fragment;
    }
}
