package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cz.belremex.quiltcat.data.database.relations.PaletteAndColorsRelation;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetDialog;

/**
 * Kind 1: a tap on a palette card (host: its view holder, item: the palette) chooses the palette
 * and closes the sheet.
 */
public final class PaletteClickListener implements View.OnClickListener {
    public final int kind;
    public final Object host;
    public final Object item;

    public PaletteClickListener(Object host, Object item, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                SelectPaletteBottomSheetDialog.AdapterPalettes.ViewHolder holder =
                        (SelectPaletteBottomSheetDialog.AdapterPalettes.ViewHolder) host;
                PaletteAndColorsRelation palette = (PaletteAndColorsRelation) item;
                SelectPaletteBottomSheetDialog.AdapterPalettes adapter =
                        (SelectPaletteBottomSheetDialog.AdapterPalettes) holder.getBindingAdapter();
                if (adapter != null && adapter.listener != null) {
                    adapter.listener.onPaletteSelected(palette.paletteTable.getIdPalette(),
                            palette.paletteTable.getIdProdukt() == 0);
                }
                ((DialogFragment) FragmentManager.findFragment(view)).dismiss();
                return;
            }
            default:
                throw new IllegalStateException("PaletteClickListener kind " + kind);
        }
    }
}
