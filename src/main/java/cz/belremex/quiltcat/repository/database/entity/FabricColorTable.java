/*
 * Records which colors a fabric has, one row per fabric and color pair; inserting the same pair
 * again violates the composite primary key.
 */
package cz.belremex.quiltcat.repository.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;

/**
 * Rows follow their Fabric through cascading update and delete; the index serves lookups by
 * fabric.
 */
@Entity(
        tableName = FabricColorTable.TABLE_NAME,
        primaryKeys = {"idFabric", "color"},
        foreignKeys = {
                @ForeignKey(
                        entity = FabricTable.class,
                        parentColumns = "id",
                        childColumns = "idFabric",
                        onUpdate = ForeignKey.CASCADE,
                        onDelete = ForeignKey.CASCADE)
        },
        indices = {@Index(value = {"idFabric"})}
)
public final class FabricColorTable {
    @Ignore
    public static final String TABLE_NAME = "FabricColor";
    // SQL form of the same schema. Color is INTEGER here, while CMPattern stores color as TEXT.
    @Ignore
    public static final String CREATE_TABLE = "CREATE TABLE `"+ TABLE_NAME +"` (`idFabric` INTEGER NOT NULL, "
            + "`color` INTEGER NOT NULL, PRIMARY KEY(`idFabric`, `color`), FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )";
    @Ignore
    public static final String[] CREATE_INDEX = {"CREATE INDEX `index_FabricColor_idFabric` ON `FabricColor` (`idFabric`)"};

    @ColumnInfo(name = "idFabric")
    public long idFabric;

    @ColumnInfo(name = "color")
    public int color;

    // Fills both key columns; the empty constructor leaves them both 0.
    public FabricColorTable(final long idFabric, final int color) {
        this.idFabric = idFabric;
        this.color = color;
    }

    public FabricColorTable() {
    }
}
