/*
 * Stores a grid by its text id, with a name, a validity flag, a product number and a jsonFile
 * string; PatternTable rows refer to it through idGrid.
 */
package cz.belremex.quiltcat.repository.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * idGrid is the primary key and also has its own unique index; idProdukt is indexed for lookups by
 * product.
 */
@Entity(
        tableName = GridTable.TABLE_NAME,
        indices = {@Index(value = {"idGrid"}, unique = true), @Index(value = {"idProdukt"})})
public final class GridTable {
    @Ignore
    public static final String TABLE_NAME = "Grid";

    @PrimaryKey
    @NonNull
    public String idGrid;

    @NonNull
    public String name;

    // Boxed Boolean; the constructor autoboxes its primitive argument into it.
    @NonNull
    public Boolean valid;

    public int idProdukt;

    @NonNull
    public String jsonFile;

    public GridTable(
            @NonNull final String idGrid,
            @NonNull final String name,
            final boolean valid,
            final int idProdukt,
            @NonNull final String jsonFile
    ) {
        this.idGrid = idGrid;
        this.name = name;
        this.valid = valid;
        this.idProdukt = idProdukt;
        this.jsonFile = jsonFile;
    }
}
