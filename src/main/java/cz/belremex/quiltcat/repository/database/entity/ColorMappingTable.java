/*
 * Older color mapping that ties a pattern color to an image string instead of a fabric. It is
 * keyed by idPattern and color, and rows are removed along with their pattern through a cascading
 * foreign key.
 */
package cz.belremex.quiltcat.repository.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

@Deprecated
@Entity(
        tableName = ColorMappingTable.TABLE_NAME,
        primaryKeys = {"idPattern", "color"},
        foreignKeys = @ForeignKey(
                entity = PatternTable.class,
                parentColumns = "idPattern",
                childColumns = "idPattern",
                onUpdate = ForeignKey.CASCADE,
                onDelete = ForeignKey.CASCADE),
        indices = @Index(value = {"idPattern"}, name = "IColorMappingIdPattern")
)
public final class ColorMappingTable {
    // The annotation above also takes its table name from this constant.
    public static final String TABLE_NAME = "ColorMapping";

    //region PrimaryKeys
    @NonNull
    @ColumnInfo(name = "idPattern")
    public String idPattern = "";

    @NonNull
    @ColumnInfo(name = "color")
    public String color = "";
    //endregion

    @NonNull
    @ColumnInfo(name = "image")
    public String image = "";

    // Sets all three columns. The no-argument constructor below keeps the empty-string defaults,
    // so no column starts out null.
    public ColorMappingTable(@NonNull final String idPattern, @NonNull final String color, @NonNull final String image) {
        this.idPattern = idPattern;
        this.color = color;
        this.image = image;
    }

    public ColorMappingTable() {
    }
}
