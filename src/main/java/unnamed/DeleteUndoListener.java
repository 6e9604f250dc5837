/*
 * Click listener that writes true into the first element of the flag array it shares with the
 * snackbar callback, which reads it on dismissal.
 */
package unnamed;

import android.view.View;

/**
 * Undo action of the delete snackbar: marks the shared flag, so the dismissal deletes nothing.
 * kind 1: the pattern detail.
 */
public final class DeleteUndoListener implements View.OnClickListener {
    public final boolean[] undo;
    public final int kind;

    public DeleteUndoListener(boolean[] undo, int kind) {
        this.undo = undo;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        undo[0] = true;
    }
}
