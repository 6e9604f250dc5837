/*
 * Room entity for the PrimaryColor table, with one row per color, a string id as primary key and a
 * name kept unique by an index. Inserting a second row with an existing name therefore violates
 * that constraint. Rows come from the two-argument constructor, from the no-argument one with the
 * public fields filled afterwards, or from Builder. Builder assigns both fields directly on a
 * no-argument instance.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;

import org.jetbrains.annotations.Contract;

@Entity(
        indices = {@Index(value = "name", unique = true)},
        tableName = "PrimaryColor"
)
@TypeConverters({DatabaseTypeConverter.class})
public final class PrimaryColorTable {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "idColor")
    public String idColor;

    @NonNull
    @ColumnInfo(name = "name")
    public String name;

    public PrimaryColorTable(@NonNull final String idColor, @NonNull final String name) {
        this.idColor = idColor;
        this.name = name;
    }

    // Leaves both fields null. Builder.build uses this constructor and then assigns idColor and
    // name itself.
    public PrimaryColorTable() {
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static Builder builder() {
        return new Builder();
    }

    public String getIdColor() {
        return this.idColor;
    }

    public String getName() {
        return this.name;
    }

    public static final class Builder {
        public String idColor;
        public String name;

        @NonNull
        @Contract(pure = true, value = " -> new")
        public PrimaryColorTable build() {
            final PrimaryColorTable table = new PrimaryColorTable();
            table.idColor = this.idColor;
            table.name = this.name;
            return table;
        }

        public Builder idColor(@NonNull final String idColor) {
            this.idColor = idColor;
            return this;
        }

        public Builder name(@NonNull final String name) {
            this.name = name;
            return this;
        }
    }
}
