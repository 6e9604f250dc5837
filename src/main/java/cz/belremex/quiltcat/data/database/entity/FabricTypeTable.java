/*
 * Room entity for the FabricType lookup table, pairing a caller-chosen integer id with a
 * description. Both fields are final, so an object never changes after it is built. Objects come
 * from the two-argument constructor or from Builder, which collects both values and hands itself
 * to the Builder-taking constructor.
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

/**
 * The unique index means no two types may share a description text; inserting a duplicate
 * conflicts even when the ids differ.
 */
@Entity(tableName = "FabricType",
        indices = {
                @Index(value = "description", unique = true)
        })
@TypeConverters(DatabaseTypeConverter.class)
public class FabricTypeTable {

    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey
    public final Integer id;

    @NonNull
    @ColumnInfo(name = "description")
    public final String description;

    public FabricTypeTable(@NonNull Integer id,
                           @NonNull String description) {
        this.id = id;
        this.description = description;
    }

    // Copies without checks, so a Builder missing id or description yields null fields despite the
    // @NonNull annotations.
    public FabricTypeTable(Builder builder) {
        this.id = builder.id;
        this.description = builder.description;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    @Contract(pure = true, value = " -> new")
    public static @NonNull Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Integer id;
        public String description;

        public Builder description(@NonNull String description) {
            this.description = description;
            return this;
        }

        public Builder id(@NonNull Integer id) {
            this.id = id;
            return this;
        }

        @Contract(pure = true, value = " -> new")
        public @NonNull FabricTypeTable build() {
            // Adds no validation of its own; each call creates a new object from the builder's
            // current values.
            return new FabricTypeTable(this);
        }
    }
}
