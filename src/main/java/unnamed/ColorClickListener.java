/*
 * Click listener for one colour in a palette row. It reports the row's palette id and the free
 * flag to the adapter's listener, then dismisses the sheet fragment found from the tapped view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetDialog;

/**
 * A tap on a colour of a palette chooses that palette and closes the sheet.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final SelectPaletteBottomSheetDialog.AdapterColors.ViewHolder holder;
    public final boolean free;

    public ColorClickListener(SelectPaletteBottomSheetDialog.AdapterColors.ViewHolder holder, boolean free) {
        this.holder = holder;
        this.free = free;
    }

    @Override
    public void onClick(View view) {
        // The adapter is read through the holder at click time, so it is null once the holder is
        // no longer bound. In that case only the dismiss happens.
        SelectPaletteBottomSheetDialog.AdapterColors adapter =
                (SelectPaletteBottomSheetDialog.AdapterColors) holder.getBindingAdapter();
        if (adapter != null && adapter.listener != null) {
            adapter.listener.onPaletteSelected(adapter.paletteId, free);
        }
        ((DialogFragment) FragmentManager.findFragment(view)).dismiss();
    }
}
