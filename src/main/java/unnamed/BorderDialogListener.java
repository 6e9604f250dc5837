/*
 * Dialog-end callback for the border dialog. It applies the chosen change to the quilt designer's
 * edit model, then closes the dialog of the menu bar item.
 */
package unnamed;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBorder;

/**
 * End of the border dialog: a chosen style or width goes to the quilt, then the dialog closes.
 */
public final class BorderDialogListener implements DialogBase.OnDialogEndListener<DialogBorder.Return> {
    public final QuiltDesignerFragment.MenuBarDialogs dialogs;
    public final MenuBarItem item;

    public BorderDialogListener(QuiltDesignerFragment.MenuBarDialogs dialogs, MenuBarItem item) {
        this.dialogs = dialogs;
        this.item = item;
    }

    @Override
    public void onDialogEnd(DialogBorder.Return result) {
        // A null result, the cancel case, changes nothing but still closes the dialog.
        if (result != null) {
            // Style wins: a result flagged as both a style change and a width change applies only
            // the style.
            if (result.isChangeStyle()) {
                dialogs.fragment.viewModel.Edit.setBorderStyle(result.getStyle());
            } else if (result.isChangeWidth()) {
                dialogs.fragment.viewModel.Edit.setBorderWidth(result.getWidth());
            }
        }
        item.closeDialog();
    }
}
