/*
 * Room entity for the Grid table, describing a grid by string id, name, validity flag, product id
 * and a JSON file string. The only derived value is isPremiumGrid, which reads premium status from
 * the product id.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The idProdukt index speeds lookups of grids by product; it is not unique, so several grids may
 * share a product.
 */
@Entity(indices = {
        @Index(value = "idGrid", unique = true),
        @Index(value = "idProdukt")
}, tableName = GridTable.GRID)
public final class GridTable {

    // Supplies the table name to the @Entity annotation; @Ignore keeps it out of the column list.
    @NonNull
    @Ignore
    public static final String GRID = "Grid";

    @NonNull
    @PrimaryKey
    public String idGrid;

    @NonNull
    public String name;

    @NonNull
    public Boolean valid;

    public int idProdukt;

    @NonNull
    public String jsonFile;

    // The primitive valid argument is boxed into the Boolean field, so a constructed object never
    // has a null valid.
    public GridTable(@NonNull String idGrid, @NonNull String name, boolean valid, int idProdukt, @NonNull String jsonFile) {
        this.idGrid = idGrid;
        this.name = name;
        this.valid = valid;
        this.idProdukt = idProdukt;
        this.jsonFile = jsonFile;
    }

    // Any positive product id marks a premium grid: 5 gives true, while 0 or -1 give false.
    public boolean isPremiumGrid() {
        return idProdukt > 0;
    }
}
