/*
 * Runs a view model job chosen by kind. Kind 0 has the home view model's preference object set up
 * its defaults. Kind 1 rebuilds the cutting tab's piece list from its quilt block and refreshes
 * the text of every piece.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.home.HomeViewModel;

/**
 * Background jobs of view models, picked by kind. Kind 0: the home view model fills in the
 * missing preferences (unit, seam allowance, page size) with the country's defaults.
 */
public final class ViewModelWorkerTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewModelWorkerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                HomeViewModel viewModel = (HomeViewModel) target;
                try {
                    viewModel.preference.initDefaultPreferences();
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
                return;
            }
            case 1: {
                // The cutting tab's half-square-triangle choice changed: the pieces are rebuilt.
                PatternCutViewModel viewModel = (PatternCutViewModel) target;
                // The list is replaced before the texts are refreshed, so the refresh works on the
                // new pieces.
                viewModel.pieceList = viewModel.buildPieces(viewModel.quiltBlock);
                viewModel.refreshAllPieceText();
                return;
            }
            default:
                // Unknown kinds are ignored silently.
                return;
        }
    }
}
