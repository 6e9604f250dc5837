/*
 * Runs a view model start-up job chosen by kind. Kind 0 posts the show-all value to the fabric
 * stash's colour filter. Kind 2 loads a pattern's quilt block by id, posts its name, then draws
 * the block with the view model's colour map and posts the bitmap.
 */
package unnamed;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashViewModel2;
import cz.belremex.quiltcat.ui.pattern_view.PatternViewViewModel;

import timber.log.Timber;

/**
 * Background start of a view model. Kind 0: the fabric stash lists all fabrics until a tab
 * chooses another filter. Kind 2: the pattern view renders the pattern in its colour map and posts
 * the bitmap and the pattern's name.
 */
public final class WorkerTask implements Runnable {
    public final Object model;
    public final int kind;

    public WorkerTask(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((FabricStashViewModel2) model).colorFilter.postValue(FabricStashViewModel2.SHOW_ALL);
                break;
            case 2: {
                PatternViewViewModel viewModel = (PatternViewViewModel) model;
                // A failed load or drawing is logged and sent to Crashlytics. If the failure comes
                // after the name is posted, the name still shows but no bitmap is posted.
                try {
                    QuiltBlock block = viewModel.patternRepository.Pattern.getQuiltBlock(viewModel.patternId);
                    viewModel.patternName.postValue(block.getName());
                    // The bitmap is drawn against the application context, so it holds no
                    // reference to an activity.
                    viewModel.bitmapView.postValue(new PatternBitmapBuilder(block)
                            .setColorMap(viewModel.colorMap).build(viewModel.getApplication()));
                } catch (Exception e) {
                    Timber.e(e);
                    QxFirebaseCrashlytics.recordException(e);
                }
                break;
            }
            default:
                // Other kinds do nothing.
                break;
        }
    }
}
