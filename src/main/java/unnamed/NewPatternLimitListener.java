/*
 * Handles the answer of the pattern limit check. Below the limit it opens the block editor for a
 * new block, and at the limit it shows the subscriber-only message. In both cases the work is
 * posted to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterns.CheckLimitListener;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

/**
 * Result of the pattern limit check from the patterns menu. Within the limit the block editor
 * opens for a new block; past it the limit message is shown. The check may answer on a worker
 * thread, so both go to the main thread.
 */
public class NewPatternLimitListener implements CheckLimitListener {
    public final PatternsFragment fragment;

    public NewPatternLimitListener(PatternsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLimitReached(int limit, int patternCount) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The fragment may have left its activity before the posted task runs, so nothing is
            // shown once it is no longer added.
            if (fragment.isAdded()) {
                fragment.showInfoDialog(R.string.only_subscriber_can_add_more);
            }
        });
    }

    @Override
    public void onLimitNotReached() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                BlockEditorFragment.openFragment(fragment, "data", null);
            }
        });
    }
}
