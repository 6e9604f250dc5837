/*
 * Reads the picker palettes, including user palettes when add_user_palettes is true, and converts
 * each into a ColorPalette that keeps its id, name and free flag.
 */
package cz.belremex.quiltcat.data.repository;

import android.content.Context;

import cz.belremex.quiltcat.android.dialogs.colorpicker.QuiltcatPalettes;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;
import cz.belremex.quiltcat.ui.patterneditor2.ColorPalette;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ColorPaletteRepository {
    public final Context context;

    @Inject
    public ColorPaletteRepository(Context context) {
        this.context = context;
    }

    public List<ColorPalette> getAll(boolean add_user_palettes) {
        List<PickerPalette> paletteList = QuiltcatPalettes.getPalettes(context, add_user_palettes);
        List<ColorPalette> result = new ArrayList<>();
        for (PickerPalette palette : paletteList) {
            String name = palette.name();
            // Colours are copied index by index into a new list, so a palette reporting zero
            // colours yields an empty list rather than null.
            List<Integer> colors = new ArrayList<>();
            for (int i = 0; i < palette.numberOfColors(); i++) {
                colors.add(palette.colorAt(i));
            }
            result.add(new ColorPalette(palette.id(), name, palette.isFree(), colors));
        }
        return result;
    }
}
