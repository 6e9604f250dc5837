/*
 * Receives the result of the block placement dialog. A non-null Integer becomes the block
 * placement on the designer fragment's edit view model, and the menu bar item's dialog is closed
 * in both cases.
 */
package unnamed;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;

/**
 * Handles the result of the block placement dialog.
 */
public final class CompletionCallbackHandler implements DialogBase.OnDialogEndListener {
    /**
     * The MenuBarDialogs and the MenuBarItem of the dialog.
     */
    public final Object target;
    /**
     * Holds the MenuBarItem whose dialog is closed at the end. It is cast only when used, so any
     * other type fails there.
     */
    public final Object extra;

    public CompletionCallbackHandler(final Object source, final Object extra) {
        this.target = source;
        this.extra = extra;
    }

    @Override
    public void onDialogEnd(Object result) {
        final Integer value = (Integer) result;
        final QuiltDesignerFragment.MenuBarDialogs target = (QuiltDesignerFragment.MenuBarDialogs) this.target;
        // A null result skips the placement update, but the dialog still closes.
        if (value != null) {
            target.fragment.viewModel.Edit.setBlockPlacement(value);
        }
        ((MenuBarItem) extra).closeDialog();
    }

}
