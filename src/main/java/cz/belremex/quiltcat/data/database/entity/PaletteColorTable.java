/*
 * Room entity for PaletteColor rows, each one color in a palette with its hex text, optional name
 * and uri, and its position. The composite key (idPalette, color) allows each color value once per
 * palette. The foreign key ties every row to a PaletteTable row with the same idPalette, so
 * deleting a palette or changing its id deletes or re-keys its colors too. equals and hashCode
 * cover all six fields, so objects compare by content.
 */
package cz.belremex.quiltcat.data.database.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@Entity(tableName = "PaletteColor",
        primaryKeys = {"idPalette", "color"},
        indices = {
                @Index(value = "idPalette")
        },
        foreignKeys = {
                @ForeignKey(entity = PaletteTable.class,
                        parentColumns = "idPalette",
                        childColumns = "idPalette",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)
        })
public class PaletteColorTable {

    // Spells the same name as tableName, but the annotation does not reference it, so renaming one
    // leaves the other unchanged.
    public static final String PALETTE_COLOR = "PaletteColor";


    // Half of the primary key and the foreign-key column; it is also indexed so cascades and
    // palette lookups avoid a full scan.
    @NonNull
    @ColumnInfo(name = "idPalette")
    public final String idPalette;

    // The int half of the primary key. hex is stored separately and is not derived from this value
    // here.
    @ColumnInfo(name = "color")
    public final int color;

    @ColumnInfo(name = "hex")
    public final String hex;

    // name and uri are the only mutable fields; changing them after the object is placed in a
    // hash-based collection changes its hashCode.
    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "uri")
    public String uri;

    // Position of the color within its palette; it is not part of the key, so two colors may share
    // an order value.
    @ColumnInfo(name = "order")
    public final int order;

    public PaletteColorTable(@NonNull String idPalette, int color, String hex, String name,
                             String uri, int order) {
        this.idPalette = idPalette;
        this.color = color;
        this.hex = hex;
        this.name = name;
        this.uri = uri;
        this.order = order;
    }

    public int getColor() {
        return color;
    }

    public String getHex() {
        return hex;
    }

    @NonNull
    public String getIdPalette() {
        return idPalette;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getUri() {
        return uri;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    // All six fields are compared. hex, name and uri may be null here and in hashCode, and are
    // compared and hashed null-safely.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaletteColorTable)) return false;
        PaletteColorTable that = (PaletteColorTable) o;
        return getColor() == that.getColor() && getOrder() == that.getOrder()
                && getIdPalette().equals(that.getIdPalette()) && TextUtils.equals(getHex(), that.getHex())
                && TextUtils.equals(getName(), that.getName()) && TextUtils.equals(getUri(), that.getUri());
    }

    // Combines the same six fields as equals, using the usual multiply-by-31 scheme. A null hex,
    // name or uri contributes 0, which keeps the hash consistent with TextUtils.equals treating
    // two nulls as equal.
    @Override
    public int hashCode() {
        int result = getIdPalette().hashCode();
        result = 31 * result + getColor();
        result = 31 * result + (getHex() != null ? getHex().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
        result = 31 * result + getOrder();
        return result;
    }

    @Override
    public String toString() {
        return "PaletteColorTable{" +
                "idPalette='" + idPalette + '\'' +
                ", color=" + color +
                ", hex='" + hex + '\'' +
                ", name='" + name + '\'' +
                ", uri='" + uri + '\'' +
                ", order=" + order +
                '}';
    }
}
