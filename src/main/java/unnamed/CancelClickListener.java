/*
 * Button listener that cancels the dialog it belongs to, so the dialog's cancel listeners fire.
 * The no-argument constructor leaves host null.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of a dialog. Without a host: the block count dialog's cancel button.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final Object host;

    public CancelClickListener() {
        this.host = null;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
