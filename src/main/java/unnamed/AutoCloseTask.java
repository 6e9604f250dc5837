/*
 * Toggles auto-close. Tapping the active corner count turns it off by setting 0; tapping any other
 * count makes that count the new setting. The result is then posted to observers.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

/**
 * Switches closing after the given number of points on, or off when it is already on.
 */
public final class AutoCloseTask implements Runnable {
    public final BlockEditorViewModel.ActionHandler handler;
    public final int numberOfCorners;

    public AutoCloseTask(BlockEditorViewModel.ActionHandler handler, int numberOfCorners) {
        this.handler = handler;
        this.numberOfCorners = numberOfCorners;
    }

    @Override
    public void run() {
        BlockEditorViewModel model = handler.viewModel;
        // Example: with 4 active, a tap on 4 gives 0 and a tap on 3 gives 3.
        model.autoCloseValue = model.autoCloseValue == numberOfCorners ? 0 : numberOfCorners;
        // The field changes at once, while observers get the value later through postValue.
        model.autoCloseData.postValue(model.autoCloseValue);
    }
}
