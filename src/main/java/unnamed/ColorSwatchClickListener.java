/*
 * Click handler for one palette swatch that passes that palette entry's color to the
 * selected-color listener held by the swatch's view holder, and logs an error instead when no
 * listener is set.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;
import cz.belremex.quiltcat.ui.patterneditor2.select_color.SelectColorBottomSheetDialog;

import timber.log.Timber;

public final class ColorSwatchClickListener implements View.OnClickListener {
  public final PaletteColorTable paletteColor;
  public final SelectColorBottomSheetDialog.ColorAdapter.ColorViewHolder holder;

  public ColorSwatchClickListener(
      SelectColorBottomSheetDialog.ColorAdapter.ColorViewHolder holder, PaletteColorTable paletteColor) {

    this.holder = holder;
    this.paletteColor = paletteColor;
  }

  @Override
  public void onClick(View p1) {
    // The listener is read on each click, so one assigned to the holder after this handler was
    // created still receives the color.
    SelectColorBottomSheetDialog.OnSelectedColorListener listener = holder.selectedColorListener;
    if (listener != null) {
      listener.onColorSelected(paletteColor.getColor());
    } else {
      Timber.e("listener je null");
    }
  }
}
