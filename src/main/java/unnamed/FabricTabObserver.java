/*
 * Observer that binds a fabric to the size tab. Each stored size becomes a slider position, and
 * each slider change is turned back into a size and sent to the shared view model. The unit toggle
 * is reset to the fabric's unit. Emissions are ignored once the binding is gone or when the fabric
 * is null.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.domain.models.Unit;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricUI;

/**
 * Fabric of the detail's size tab (kind 0): puts its sizes and unit on the sliders and the unit
 * buttons, which write changes back to the shared view model.
 */
public final class FabricTabObserver implements Observer<FabricUI> {
    public final FabricDetailTabTwoFragment fragment;
    public final int kind;

    public FabricTabObserver(FabricDetailTabTwoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(FabricUI fabric) {
        if (fragment.binding == null || fabric == null) {
            return;
        }
        if (fabric.getUnit() == null) {
            // An imported fabric has none: the tab and its binding show the settings' unit.
            fabric.setUnit(fragment.unit.getUnit());
        }
        String unitName = fabric.getUnit();
        // Any unit other than CM is treated as inches, both by the sliders and by the toggle.
        boolean metric = Unit.CM.equals(unitName);
        // The lambdas capture unit, unitName and metric from this emission. A later unit change
        // only reformats the labels once a new emission arrives.
        Unit unit = fragment.unit;
        FabricDetailTabTwoFragment.setupSlider(fragment.binding.sliderRealWidth,
                FabricDetailTabTwoFragment.sizeToIndexClamped(fabric.getRealWidth(), metric),
                value -> unit.format(FabricDetailTabTwoFragment.indexToSize((int) value, metric) / 10.0, unitName),
                index -> fragment.sharedViewModel.setRealWidth(FabricDetailTabTwoFragment.indexToSize(index, metric)));
        FabricDetailTabTwoFragment.setupSlider(fragment.binding.sliderRealHeight,
                FabricDetailTabTwoFragment.sizeToIndexClamped(fabric.getRealHeight(), metric),
                value -> unit.format(FabricDetailTabTwoFragment.indexToSize((int) value, metric) / 10.0, unitName),
                index -> fragment.sharedViewModel.setRealHeight(FabricDetailTabTwoFragment.indexToSize(index, metric)));
        // The default index is 1 when no width matches. The loop keeps the last of the three
        // standard widths within 0.01 of the stored one, so a width equal to indexToWof(2) gives
        // index 2. A null width keeps the default.
        int wofIndex = 1;
        for (int i = 0; i < 3; i++) {
            if (fabric.getFabricWidth() != null
                    && Math.abs(FabricDetailTabTwoFragment.indexToWof(i) - fabric.getFabricWidth()) < 0.01) {
                wofIndex = i;
            }
        }
        FabricDetailTabTwoFragment.setupSlider(fragment.binding.sliderFabricWidth, wofIndex,
                value -> unit.format((double) FabricDetailTabTwoFragment.indexToWof((int) value), unitName),
                index -> fragment.sharedViewModel.setFabricWidth((double) FabricDetailTabTwoFragment.indexToWof(index)));

        // Old listeners are cleared before check, so checking the button here doesn't write the
        // unit back. It also stops listeners from earlier emissions piling up.
        fragment.binding.toggleGroup.clearOnButtonCheckedListeners();
        fragment.binding.toggleGroup.check(metric ? R.id.button_centimeter : R.id.button_inch);
        fragment.binding.toggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Only the newly checked button acts, and the uncheck event of the other button is
            // ignored.
            if (isChecked) {
                fragment.sharedViewModel.setUnit(checkedId == R.id.button_centimeter ? Unit.CM : Unit.INCH);
            }
        });
    }
}
