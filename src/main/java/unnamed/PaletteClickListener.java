/*
 * Click handler shared by two lists and switched on kind. Kind 0 opens a colour-gallery variant in
 * the pattern colours screen. Kind 1 reports a chosen palette to the palette adapter's listener
 * and closes the sheet. The host and item are fixed when the listener is created and cast back to
 * their types on click.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.relations.PaletteAndColorsRelation;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorUi;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment;
import cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsFragment;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetDialog;

/**
 * Kind 0: a tap on a variant of the colour gallery (host: its view holder, item: the variant)
 * opens it.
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
            case 0: {
                // A variant (item) of the colour gallery opens in the pattern colours screen.
                ColorsGalleryFragment fragment = FragmentManager.findFragment(view);
                Bundle args = new Bundle();
                // Both ids travel in the bundle: the variant id comes from the tapped item, and
                // the pattern id comes from the gallery fragment that owns the clicked view.
                args.putLong(PatternColorsFragment.Params.ID_VARIANT, ((ColorUi) item).getVariantId());
                args.putString(PatternColorsFragment.Params.ID_PATTERN, fragment.idPattern);
                fragment.navigate(R.id.patternColorsFragment, args);
                return;
            }
            case 1: {
                SelectPaletteBottomSheetDialog.AdapterPalettes.ViewHolder holder =
                        (SelectPaletteBottomSheetDialog.AdapterPalettes.ViewHolder) host;
                PaletteAndColorsRelation palette = (PaletteAndColorsRelation) item;
                SelectPaletteBottomSheetDialog.AdapterPalettes adapter =
                        (SelectPaletteBottomSheetDialog.AdapterPalettes) holder.getBindingAdapter();
                // The adapter is null once the holder is no longer bound, and the listener may
                // never have been set; in either case the choice is dropped, but the sheet still
                // closes.
                if (adapter != null && adapter.listener != null) {
                    // The second argument is true only when the product id is 0, so a palette with
                    // product 42 is reported as not free.
                    adapter.listener.onPaletteSelected(palette.paletteTable.getIdPalette(),
                            palette.paletteTable.getIdProdukt() == 0);
                }
                ((DialogFragment) FragmentManager.findFragment(view)).dismiss();
                return;
            }
            default:
                // Any kind other than 0 or 1 is a construction error and fails loudly.
                throw new IllegalStateException("PaletteClickListener kind " + kind);
        }
    }
}
