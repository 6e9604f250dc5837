/*
 * Runs the pattern reset when the reset snackbar is dismissed, unless the undo flag shared with
 * the snackbar's action listener has been set.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;

/**
 * When the reset snackbar goes away without undo, the pattern is reset.
 */
public final class ResetSnackbarCallback extends Snackbar.Callback {
    public final PatternDetailFragment fragment;
    public final boolean[] undo;

    public ResetSnackbarCallback(PatternDetailFragment fragment, boolean[] undo) {
        this.fragment = fragment;
        this.undo = undo;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        // Every dismissal event is treated the same; an undo click sets the flag before the
        // snackbar dismisses itself.
        if (!undo[0]) {
            fragment.viewModel.resetPattern(fragment.patternId);
        }
    }
}
