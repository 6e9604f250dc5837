/*
 * Dialog button listener that dismisses the dialog, skipping a null dialog and recording any
 * exception from dismiss to QxFirebaseCrashlytics instead of throwing it.
 */
package unnamed;

import android.content.DialogInterface;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

public final class SafeDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            try {
                dialogInterface.dismiss();
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
        }
    }
}
