/*
 * Dialog button handler that resets the pattern number to 1. It moves the picker back to 1,
 * reports 1 to the dialog's listener as a SharedCallback, and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cz.belremex.quiltcat.ui.pattern_info.cutting.DialogPatternNumber;

public final class NumberResetClickListener implements DialogInterface.OnClickListener {
    public final DialogPatternNumber dialog;

    public NumberResetClickListener(DialogPatternNumber dialogPatternNumber) {
        this.dialog = dialogPatternNumber;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogPatternNumber dialog = this.dialog;
        dialog.binding.numberPicker.setValue(1);
        ((SharedCallback) dialog.listener).onNumberSelected(1);
        dialogInterface.dismiss();
    }
}
