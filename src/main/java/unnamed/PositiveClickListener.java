/*
 * Apply button of the block count dialog. The dialog's listener, which must be a SharedCallback
 * such as PatternNumberCallback, gets the number picker's value before the dialog is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import cz.belremex.quiltcat.ui.pattern_info.cutting.DialogPatternNumber;

/**
 * Apply in the block count dialog: hands the picked count to the dialog's listener.
 */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final DialogPatternNumber dialog;

    public PositiveClickListener(DialogPatternNumber dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ((SharedCallback) dialog.listener).onNumberSelected(dialog.binding.numberPicker.getValue());
        dialogInterface.dismiss();
    }
}
