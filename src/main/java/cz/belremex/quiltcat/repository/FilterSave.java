/*
 * A plain holder of five integer filter and sort choices plus a non-null name, read back through
 * getters.
 */
package cz.belremex.quiltcat.repository;

import androidx.annotation.NonNull;

public final class FilterSave {
    public int color;
    public int piece;
    public int grid;
    public int sort;
    public int block;
    @NonNull
    public String name;

    /**
     * The parameter order (block, grid, piece, color, sort, name) differs from the order the
     * fields are declared in, so callers must follow this signature.
     */
    public FilterSave(int block, int grid, int piece, int color, int sort, @NonNull String name) {
        this.block = block;
        this.grid = grid;
        this.piece = piece;
        this.color = color;
        this.sort = sort;
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public int getPiece() {
        return piece;
    }

    public int getGrid() {
        return grid;
    }

    public int getSort() {
        return sort;
    }

    public int getBlock() {
        return block;
    }

    public String getName() {
        return name;
    }

    /**
     * Creates a save with every number set to 0 and an empty name.
     */
    public static FilterSave Empty() {
        return new FilterSave(0, 0, 0, 0, 0, "");
    }
}
