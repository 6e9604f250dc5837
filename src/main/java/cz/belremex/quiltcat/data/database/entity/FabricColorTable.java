/*
 * Room entity for the FabricColor table, storing the colors of one fabric as int values. The key
 * of idFabric and color keeps each color once per fabric. The cascading foreign key removes or
 * re-keys these rows along with their FabricTable row. The index on idFabric supports finding rows
 * by fabric.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * Room entity for fabric colors in color mapping.
 */
@Deprecated
@Entity(
        tableName = "FabricColor",
        primaryKeys = {"idFabric", "color"},
        foreignKeys = {
                @ForeignKey(
                        entity = FabricTable.class,
                        parentColumns = "id",
                        childColumns = "idFabric",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)
        },
        indices = {
                @Index("idFabric")
        }
)
public final class FabricColorTable {

    /* Column info */

    /**
     * Related {@link FabricTable}s row id.
     */
    @ColumnInfo(name = "idFabric")
    public long idFabric;

    /**
     * Color in <code>int</code> format.
     */
    @ColumnInfo(name = "color")
    public int color;

    // No-argument constructor used with the setters, so a row can be filled field by field.
    public FabricColorTable() {
    }

    // Sets both key fields; changing them later with the setters changes which row the object
    // stands for.
    public FabricColorTable(final long idFabric, final int color) {
        this.idFabric = idFabric;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public long getIdFabric() {
        return idFabric;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public void setIdFabric(final long idFabric) {
        this.idFabric = idFabric;
    }

}
