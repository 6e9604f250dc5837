/*
 * Copies each new palette list from LiveData into the palette sheet's adapter and redraws the
 * list.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.data.database.relations.PaletteAndColorsRelation;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetDialog;

import java.util.List;

public final class PaletteListObserver implements Observer<List<PaletteAndColorsRelation>> {
    public final SelectPaletteBottomSheetDialog dialog;

    public PaletteListObserver(SelectPaletteBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(List<PaletteAndColorsRelation> palettes) {
        // Clearing first makes the adapter hold exactly the latest list rather than an
        // accumulation, and the full notify is needed because no per-item change is worked out.
        dialog.adapter.palettes.clear();
        dialog.adapter.palettes.addAll(palettes);
        dialog.adapter.notifyDataSetChanged();
    }
}
