/*
 * Dialog button listener that cancels the dialog, so the dialog's cancel listener runs before it
 * is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel button of the older fabric dialog (`ui/dialogs/DialogUI`).
 */
public final class CancelButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
