/*
 * Callback for the quilt designer's width dialog. A returned width resizes the blocks through the
 * view model, and afterwards the menu bar item's dialog is closed whatever the outcome.
 */
package unnamed;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogBase;
import cz.belremex.quiltcat.ui.quiltdesigner.dialogs.DialogWidth;
import cz.belremex.quiltcat.utility_old.SizeD;

/**
 * End of the block size dialog: the blocks become squares of the chosen size (nothing on cancel),
 * then the dialog closes.
 */
public final class PatternWidthDialogListener implements DialogBase.OnDialogEndListener<DialogWidth.Return> {
    public final QuiltDesignerFragment.MenuBarDialogs dialogs;
    public final MenuBarItem item;

    public PatternWidthDialogListener(QuiltDesignerFragment.MenuBarDialogs dialogs, MenuBarItem item) {
        this.dialogs = dialogs;
        this.item = item;
    }

    @Override
    public void onDialogEnd(DialogWidth.Return result) {
        if (result != null) {
            QuiltDesignerFragment fragment = dialogs.fragment;
            // The one width sets both sides, so 12.5 becomes SizeD(12.5, 12.5) and the blocks stay
            // square.
            fragment.viewModel.Edit.setBlockSize(fragment.requireContext(), new SizeD(result.getWidth(), result.getWidth()));
        }
        // Closing runs for a null result too, so cancelling also closes the dialog.
        item.closeDialog();
    }
}
