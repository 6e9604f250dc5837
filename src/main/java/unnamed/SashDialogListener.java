/*
 * Applies the sashing dialog's result to the designer's view model through its Edit object, then
 * closes the menu bar item's dialog.
 */
package unnamed;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogSash;

/**
 * End of the sashing dialog: a chosen style or width goes to the quilt, then the dialog closes.
 */
public final class SashDialogListener implements DialogBase.OnDialogEndListener<DialogSash.Return> {
    public final QuiltDesignerFragment.MenuBarDialogs dialogs;
    public final MenuBarItem item;

    public SashDialogListener(QuiltDesignerFragment.MenuBarDialogs dialogs, MenuBarItem item) {
        this.dialogs = dialogs;
        this.item = item;
    }

    @Override
    public void onDialogEnd(DialogSash.Return result) {
        // A null result applies nothing.
        if (result != null) {
            // Style wins: when both flags are set, only the style is applied and the width is
            // ignored.
            if (result.isChangeStyle()) {
                dialogs.fragment.viewModel.Edit.setSashStyle(result.getStyle());
            } else if (result.isChangeWidth()) {
                dialogs.fragment.viewModel.Edit.setSashWidth(result.getWidth());
            }
        }
        // The dialog is closed in every case, including a null result.
        item.closeDialog();
    }
}
