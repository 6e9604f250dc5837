/*
 * Room entity for the Brand table, holding one brand's id and name, an optional url and bargello
 * text, and a hidden flag. The unique index on name means two brands with the same name cannot
 * both be stored. Rows are made either with the four-argument constructor, which leaves bargello
 * null, or by chaining Builder setters and calling build, which copies every Builder field into
 * the entity.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;

import org.jetbrains.annotations.Contract;

@Entity(indices = {@Index(value = "name", unique = true)}, tableName = "Brand")
@TypeConverters({DatabaseTypeConverter.class})
@SuppressWarnings("FieldCanBeLocal")
public final class BrandTable {

    // Collects the values for a BrandTable, and each setter returns this so calls can chain.
    // Fields left unset are passed on as they are, and hidden defaults to false.
    public static class Builder {

        public String bargello;

        public String id;

        public String name;

        public String url;

        public Boolean hidden = false;

        @NonNull
        public Builder bargello(final String bargello) {
            this.bargello = bargello;
            return this;
        }

        @NonNull
        public BrandTable build() {
            return new BrandTable(this);
        }

        @NonNull
        public Builder hidden(@NonNull final Boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        @NonNull
        public Builder id(final String id) {
            this.id = id;
            return this;
        }

        @NonNull
        public Builder name(final String name) {
            this.name = name;
            return this;
        }

        @NonNull
        public Builder url(final String url) {
            this.url = url;
            return this;
        }

    }

    @Nullable
    @ColumnInfo(name = "bargello")
    public String bargello;

    // No column name is given, so Room names the column after the field, hidden.
    @NonNull
    @ColumnInfo
    public Boolean hidden = false;

    @NonNull
    @ColumnInfo(name = "id")
    @PrimaryKey
    public final String id;

    @NonNull
    @ColumnInfo(name = "name")
    public final String name;

    @Nullable
    @ColumnInfo(name = "url")
    public final String url;

    public BrandTable(@NonNull final String id, @NonNull final String name, @Nullable final String url, @NonNull final Boolean hidden) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.hidden = hidden;
    }

    // Copies all five Builder fields, including bargello, which the four-argument constructor does
    // not set.
    public BrandTable(final Builder builder) {
        id = builder.id;
        name = builder.name;
        url = builder.url;
        bargello = builder.bargello;
        hidden = builder.hidden;
    }

    @Contract(pure = true, value = " -> new")
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Nullable
    public String getBargello() {
        return bargello;
    }

    @NonNull
    public Boolean getHidden() {
        return hidden;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    // bargello is the only field with a setter; id, name and url are final.
    public void setBargello(String bargello) {
        this.bargello = bargello;
    }
}
