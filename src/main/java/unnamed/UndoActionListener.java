/*
 * Runs a snackbar undo action chosen by kind. Kind 2 only sets the pending-undo flag on the quilt
 * designer's menu provider and leaves it to that provider to act on it.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

/**
 * Undo actions of snackbars, picked by kind. Kind 2: the quilt designer keeps the quilt it was
 * about to delete.
 */
public final class UndoActionListener implements View.OnClickListener {
    public final Object host;
    public final int kind;

    public UndoActionListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((QuiltDesignerFragment.QuiltDesignerMenuProvider) host).undoPending = true;
                return;
            // Any other kind fails at once with an IllegalStateException naming the kind.
            default:
                throw new IllegalStateException("UndoActionListener kind " + kind);
        }
    }
}
