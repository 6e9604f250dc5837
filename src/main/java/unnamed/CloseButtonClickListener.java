/*
 * Click listener that holds the pattern selection sheet and dismisses it on a tap of the view it
 * is attached to.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;

/**
 * The close button of the pattern sheet.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final SelectPatternBottomSheetDialog dialog;

    public CloseButtonClickListener(SelectPatternBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
