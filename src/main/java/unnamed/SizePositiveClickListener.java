/*
 * Reads the ruler's whole-number value, converts it to millimetres and passes it to the dialog's
 * listener before dismissing. The listener must be a SharedCallback, or the cast throws.
 */
package unnamed;

import android.content.DialogInterface;

import cz.belremex.quiltcat.ui.pattern_info.cutting.DialogPatternSize;

/**
 * Apply in the finished block size dialog: the ruler's value (whole inches or centimetres) goes
 * to the dialog's listener in millimetres.
 */
public final class SizePositiveClickListener implements DialogInterface.OnClickListener {
    public final DialogPatternSize dialog;

    public SizePositiveClickListener(DialogPatternSize dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int value = dialog.binding.rulerValuePicker.getCurrentValue();
        // "in" multiplies by 25.4 and anything else by 10: 12 in gives 304.8 mm, and 30 cm gives
        // 300 mm.
        float sizeMm = "in".equals(dialog.unit) ? value * 25.4f : value * 10f;
        ((SharedCallback) dialog.listener).onSizeSelected(sizeMm);
        dialogInterface.dismiss();
    }
}
