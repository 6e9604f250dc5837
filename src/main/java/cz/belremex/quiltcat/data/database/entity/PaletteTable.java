/*
 * Room entity for the palette table named "Paleta", one row per palette keyed by its string id,
 * with product id, validity, favorite flag and display order. PaletteColorTable rows point at
 * idPalette through a cascading foreign key, so deleting or re-keying a palette carries its colors
 * with it. equals, hashCode and toString all leave out order. Two palettes differing only in
 * position therefore compare equal.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = PaletteTable.PALETTE,
        indices = {
                @Index(value = "idPalette", unique = true)
        })
public class PaletteTable {

    public static final String PALETTE = "Paleta";

    // The parent column for PaletteColorTable's foreign key; it is both the primary key and
    // covered by a unique index.
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "idPalette")
    public final String idPalette;

    @ColumnInfo(name = "idProdukt")
    public final int idProdukt;

    // valid, favorite and order can change after construction, while id, name and product id are
    // final.
    @ColumnInfo(name = "valid")
    public boolean valid;

    @ColumnInfo(name = "name")
    @NonNull
    public final String name;

    @ColumnInfo(name = "favorite")
    public boolean favorite;

    // Excluded from equals and hashCode, so reordering palettes does not change their equality or
    // hash.
    @ColumnInfo(name = "order")
    public int order;

    // The validity argument is stored in the valid field.
    public PaletteTable(@NonNull String idPalette, @NonNull String name, int idProdukt, boolean validity, boolean favorite, int order) {
        this.idPalette = idPalette;
        this.name = name;
        this.idProdukt = idProdukt;
        this.valid = validity;
        this.favorite = favorite;
        this.order = order;
    }

    @NonNull
    public String getIdPalette() {
        return idPalette;
    }

    public int getIdProdukt() {
        return idProdukt;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isValid() {
        return valid;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValid(boolean validity) {
        this.valid = validity;
    }

    // Compares product id, both flags, id and name; both ids and names are @NonNull, so no null
    // checks are made.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaletteTable)) return false;
        PaletteTable that = (PaletteTable) o;
        return getIdProdukt() == that.getIdProdukt() && valid == that.valid && favorite == that.favorite
                && getIdPalette().equals(that.getIdPalette()) && getName().equals(that.getName());
    }

    // Starts from 31 plus the id's hash and folds in the same fields as equals, with each boolean
    // as 1 or 0. Toggling valid or favorite on an object held in a hash-based set changes its
    // hash.
    @Override
    public int hashCode() {
        int result = 31 + getIdPalette().hashCode();
        result = 31 * result + getName().hashCode();
        result = 31 * result + getIdProdukt();
        result = 31 * result + (valid ? 1 : 0);
        result = 31 * result + (favorite ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PaletteTable{" +
                "idPalette='" + idPalette + '\'' +
                ", name='" + name + '\'' +
                ", idProdukt=" + idProdukt +
                ", valid=" + valid +
                ", favorite=" + favorite +
                '}';
    }
}
