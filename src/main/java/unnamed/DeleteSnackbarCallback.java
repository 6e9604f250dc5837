/*
 * Snackbar callback that shares a one-element flag with the undo listener. By dismissal time the
 * flag tells whether undo was pressed. If it was not, the pattern is deleted through the view
 * model, and on completion the screen is closed on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.material.snackbar.Snackbar;

import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;

/**
 * When the delete snackbar goes away without undo, the pattern is deleted and the screen left.
 */
public final class DeleteSnackbarCallback extends Snackbar.Callback {
    public final PatternDetailFragment fragment;
    public final boolean[] undo;

    public DeleteSnackbarCallback(PatternDetailFragment fragment, boolean[] undo) {
        this.fragment = fragment;
        this.undo = undo;
    }

    @Override
    public final void onDismissed(Snackbar snackbar, int event) {
        // The dismissal event is not checked, so a timeout, a swipe or any other dismissal deletes
        // unless the flag was set first.
        if (undo[0]) {
            return;
        }
        // The completion may arrive off the main thread, so the fragment work is posted to the
        // main looper.
        fragment.viewModel.deletePattern(fragment.patternId, () ->
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The pattern is gone, so its screen is left when it is still shown.
                    if (fragment.getView() != null) {
                        fragment.finish();
                    }
                }));
    }
}
