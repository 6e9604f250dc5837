/*
 * Runnable that deletes one pattern through the view model's repository and then always runs the
 * follow-up action, so the caller hears back even when the delete fails.
 */
package unnamed;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel;

/**
 * Deletes a pattern on a worker thread, then runs the caller's action on that thread.
 */
public final class DeletePatternTask implements Runnable {
    public final PatternDetailViewModel model;
    public final String patternId;
    public final Runnable runnable;

    public DeletePatternTask(PatternDetailViewModel model, String patternId, Runnable runnable) {
        this.model = model;
        this.patternId = patternId;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            model.patternRepository.delete(patternId);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
        runnable.run();
    }
}
