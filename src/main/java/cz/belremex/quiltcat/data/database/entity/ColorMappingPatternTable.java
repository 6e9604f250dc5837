/*
 * Room entity for the CMPattern table, linking a color code in a pattern to one fabric row. The
 * composite key of idPattern and color allows one fabric per color within a pattern. Both foreign
 * keys cascade, so deleting or re-keying a pattern or a fabric deletes or updates its mapping rows
 * too. All fields are final and set only through the constructor.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;

/**
 * Room entity for pattern color mapping.
 */
@Deprecated
@Entity(
        tableName = ColorMappingPatternTable.TABLE_NAME,
        primaryKeys = {"idPattern", "color"},
        foreignKeys = {
                @ForeignKey(
                        entity = PatternTable.class,
                        parentColumns = "idPattern",
                        childColumns = "idPattern",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE),
                @ForeignKey(
                        entity = FabricTable.class,
                        parentColumns = "id",
                        childColumns = "idFabric",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)
        }
)
public final class ColorMappingPatternTable {

    // The Entity annotation refers to this constant, so the table name is defined in one place.
    public static final String TABLE_NAME = "CMPattern";

    /**
     * Related {@link FabricTable}s row ID.
     */
    @ColumnInfo(name = "idFabric", index = true)
    public final long idFabric;

    /**
     * Related {@link PatternTable}s idPattern value.
     */
    @NonNull
    @ColumnInfo(name = "idPattern")
    public final String idPattern;

    /**
     * Color code.
     */
    @NonNull
    @ColumnInfo(name = "color")
    public final String color;

    // The arguments come in the order idPattern, color, idFabric, which differs from the order in
    // which the fields are declared.
    public ColorMappingPatternTable(@NonNull final String idPattern, @NonNull final String color, final long idFabric) {
        this.idPattern = idPattern;
        this.color = color;
        this.idFabric = idFabric;
    }

    @NonNull
    public String getColor() {
        return color;
    }

    public long getIdFabric() {
        return idFabric;
    }

    @NonNull
    public String getIdPattern() {
        return idPattern;
    }
}
