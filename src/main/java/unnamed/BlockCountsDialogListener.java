/*
 * Dialog-end callback for the block counts dialog. It pushes the result into the quilt designer's
 * edit model, then closes the dialog of the menu bar item.
 */
package unnamed;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;

/**
 * End of the block counts dialog: the chosen counts (null on cancel) go to the quilt, then the
 * dialog closes.
 */
public final class BlockCountsDialogListener implements DialogBase.OnDialogEndListener<NumberOfBlocks> {
    public final QuiltDesignerFragment.MenuBarDialogs dialogs;
    public final MenuBarItem item;

    public BlockCountsDialogListener(QuiltDesignerFragment.MenuBarDialogs dialogs, MenuBarItem item) {
        this.dialogs = dialogs;
        this.item = item;
    }

    @Override
    public void onDialogEnd(NumberOfBlocks numberOfBlocks) {
        // Null means the user cancelled, so the quilt is left as it is, but the dialog is still
        // closed below.
        if (numberOfBlocks != null) {
            dialogs.fragment.viewModel.Edit.setNumberOfBlocks(numberOfBlocks);
        }
        item.closeDialog();
    }
}
