/*
 * Maps a pattern color to a fabric: each row names the Fabric row used for one color of one
 * Pattern, keyed by pattern id and color together.
 */
package cz.belremex.quiltcat.repository.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;

/**
 * Both foreign keys cascade, so deleting or re-keying a pattern or fabric deletes or updates its
 * mapping rows. The idFabric index lets those fabric-side changes find rows without scanning the
 * table.
 */
@Entity(
        tableName = "CMPattern",
        primaryKeys = {"idPattern", "color"},
        foreignKeys = {
                @ForeignKey(
                        entity = PatternTable.class,
                        parentColumns = "idPattern",
                        childColumns = "idPattern",
                        onUpdate = ForeignKey.CASCADE,
                        onDelete = ForeignKey.CASCADE),
                @ForeignKey(
                        entity = FabricTable.class,
                        parentColumns = "id",
                        childColumns = "idFabric",
                        onUpdate = ForeignKey.CASCADE,
                        onDelete = ForeignKey.CASCADE)
        })
public final class ColorMappingPatternTable {
    @Ignore
    public static final String TABLE_NAME = "CMPattern";
    // Spells out in SQL the schema the annotations declare, with color as TEXT and idFabric as
    // INTEGER referencing Fabric.id.
    @Ignore
    public static final String CREATE_TABLE = "CREATE TABLE `"+ TABLE_NAME +"` (`idPattern` TEXT NOT NULL, "
            + "`color` TEXT NOT NULL, `idFabric` INTEGER NOT NULL, "
            + "PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE , "
            + "FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )";
    // Index statement matching index = true on idFabric.
    @Ignore
    public static final String[] CREATE_INDEX = {"CREATE INDEX `index_CMPattern_idFabric` ON `CMPattern` (`idFabric`)"};

    //region PrimaryKeys
    @NonNull
    @ColumnInfo(name = "idPattern")
    public String idPattern;

    @NonNull
    @ColumnInfo(name = "color")
    public String color;
    //endregion

    @NonNull
    @ColumnInfo(name = "idFabric", index = true)
    public long idFabric;
}
