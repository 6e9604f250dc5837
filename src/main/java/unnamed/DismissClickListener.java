/*
 * A dialog button handler that closes the dialog first and then notifies the DialogUI's listener
 * through onClear.
 */
package unnamed;

import android.content.DialogInterface;

import cz.belremex.quiltcat.ui.dialogs.DialogUI;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogUI dialog;

    public DismissClickListener(DialogUI dialogUI) {
        this.dialog = dialogUI;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        DialogUI dialogUI = this.dialog;
        dialogInterface.dismiss();
        // The listener is optional; when it is null, the click only dismisses the dialog.
        if (dialogUI.listener != null) {
            dialogUI.listener.onClear();
        }
    }
}
