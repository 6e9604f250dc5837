/*
 * Cancels the dialog without calling the size listener, so no size is stored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in the finished block size dialog.
 */
public final class SizeCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
