/*
 * Runs a job chosen by kind. Kind 1 reads a pattern's name through the DAO and posts it together
 * with the pattern id. Kind 2 rebuilds all of the quilt designer's views and then notifies the
 * view model's command observers.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.PatternInfoViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;

/**
 * Background load of a view model. kind 1: the pattern info reads the pattern's name. Other kinds
 * belong to other hosts (kind 2: the quilt designer).
 */
public final class UpdateBlockCountRunnable implements Runnable {
    public final int kind;
    public final Object host;

    public UpdateBlockCountRunnable(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                PatternInfoViewModel model = (PatternInfoViewModel) host;
                String name = model.patternDao.getPatternName(model.idPattern);
                // A missing name posts nothing, so observers keep the pattern info they already
                // had.
                if (name != null) {
                    model.patternInfo.postValue(new PatternInfoViewModel.PatternInfo(model.idPattern, name));
                }
                break;
            }
            case 2: {
                // the quilt designer draws the quilt again with its new block counts
                QuiltDesignerViewModel model = ((QuiltDesignerViewModel.Edit) host).viewModel;
                model.quilt.recreateAllViews(model.getContext());
                // Called only after the views are rebuilt, so anything reacting to the command
                // sees the new quilt.
                QuiltDesignerViewModel.notifyCommandChanged(model);
                break;
            }
            default:
                throw new IllegalStateException("UpdateBlockCountRunnable kind " + kind);
        }
    }
}
