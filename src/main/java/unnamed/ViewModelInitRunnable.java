/*
 * Runs a job chosen by kind. Kind 2 asks the fabric repository of the sheet's view model for its
 * fabric count and only logs that number, changing no state.
 */
package unnamed;

import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel;

import timber.log.Timber;

/**
 * Kind 2: the fabric sheet's view model (target) starts; it reports how many fabrics the stash
 * holds.
 */
public final class ViewModelInitRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewModelInitRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                SelectFabricBottomSheetViewModel model = (SelectFabricBottomSheetViewModel) target;
                Timber.d("select fabric: %d fabrics", model.fabricExtendedRepository.getFabricsCount());
                return;
            }
            default:
                // Any kind other than 2 throws at once, so a wrong kind number is caught at its
                // first run.
                throw new IllegalStateException("ViewModelInitRunnable kind " + kind);
        }
    }
}
