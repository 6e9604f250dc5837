/*
 * Passes a picked color to the listener stored on the dialog, or logs an error when none is set.
 * It dismisses the dialog in both cases.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_color;

import timber.log.Timber;

public final class SelectedColorForwarder implements SelectColorBottomSheetDialog.OnSelectedColorListener {
    public final SelectColorBottomSheetDialog dialog;

    public SelectedColorForwarder(SelectColorBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onColorSelected(int color) {
        SelectColorBottomSheetDialog.OnSelectedColorListener listener = dialog.selectedColorListener;
        if (listener != null) {
            listener.onColorSelected(color);
        } else {
            Timber.e("listener je null");
        }
        dialog.dismiss();
    }
}
