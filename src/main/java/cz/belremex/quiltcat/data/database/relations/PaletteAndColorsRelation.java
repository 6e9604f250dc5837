/*
 * Room result type that pairs one palette row with the list of colour rows whose idPalette matches
 * that palette's idPalette, so both come back together.
 */
package cz.belremex.quiltcat.data.database.relations;

import androidx.room.Embedded;
import androidx.room.Relation;

import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;

import java.util.List;

public class PaletteAndColorsRelation {
    @Embedded
    public PaletteTable paletteTable;
    @Relation(parentColumn = "idPalette", entityColumn = "idPalette")
    public List<PaletteColorTable> paletteColorTables;
}
