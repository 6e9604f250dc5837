/*
 * Holds one pattern row: identity, display name, grid, flags, counts, hash, isomorph string and
 * the pattern serialized as JSON. Builder turns a JsonPattern into a new row, copying its fields
 * and setting the rest to fixed values. A built pattern is therefore always free, valid, unchanged
 * and not a favourite.
 */
package cz.belremex.quiltcat.repository.database.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.quilt.parts.JsonPattern;
import cz.belremex.quiltcat.repository.database.DatabaseTypeConverter;

import java.util.Calendar;
import java.util.Date;

/**
 * The grid foreign key declares no cascade actions, so SQLite's default NO ACTION applies when a
 * referenced Grid row is deleted or re-keyed.
 */
@TypeConverters({DatabaseTypeConverter.class})
@Entity(
    tableName = PatternTable.TABLE_NAME,
    foreignKeys = @ForeignKey(
        entity = GridTable.class,
        parentColumns = "idGrid",
        childColumns = "idGrid"),
    indices = {
        @Index(value = {"idPattern"}, unique = true), 
        @Index(value = {"idGrid"}), 
        @Index(value = {"valid"}), 
        @Index(value = {"idProdukt"})
    })
public final class PatternTable {
    // Product id that marks a pattern as free; build assigns it to every new row.
    @Ignore
    public static final int PRODUCT_FREE = 0;
    @Ignore
    public static final String TABLE_NAME = "Pattern";

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "idPattern")
    public String idPattern;

    @NonNull
    @ColumnInfo(name = "name")
    public String name = "";

    @NonNull
    @ColumnInfo(name = "system")
    public Boolean system = false;

    @NonNull
    @ColumnInfo
    public boolean change = false;

    @NonNull
    @ColumnInfo
    public int idProdukt = 0;

    @NonNull
    @ColumnInfo
    public boolean valid = true;

    @NonNull
    public Date datumVytvoreni;

    @NonNull
    public Date datumZmeny;

    @NonNull
    @Deprecated
    public String imagePath = "";

    @ColumnInfo
    @NonNull
    public int patches = 0;

    @ColumnInfo
    @NonNull
    public int colors = 0;

    @ColumnInfo
    @NonNull
    public int pieces = 0;

    @ColumnInfo
    @NonNull
    public String hash = "";

    @NonNull
    public String isomorfismus = "";

    @ColumnInfo(name = "json")
    @NonNull
    public String json = "";

    @Nullable
    public String jsonFilename = "";

    @NonNull
    public boolean oblibeny = false;

    @NonNull
    public String idGrid;

    // Holds the JsonPattern and the system flag. build reads them and can be called again to make
    // another row with fresh dates.
    public static class Builder {
        public boolean systemEnabled = false;
        public JsonPattern jsonPattern;

        public Builder(@NonNull final JsonPattern jsonPattern) {
            this.jsonPattern = jsonPattern;
        }

        public Builder system(boolean enabled) {
            this.systemEnabled = enabled;
            return this;
        }

        public Builder imagePath(final String name) {
            return this;
        }

        public Builder product(final int pid) {
            return this;
        }

        /**
         * Name falls back to the id when the pattern name is null or empty. For example, idBlok
         * "B1" with an empty name gives a row named "B1".
         */
        public PatternTable build() {
            final PatternTable pr = new PatternTable();
            pr.idPattern = jsonPattern.idBlok;
            if(!Strings.isNullOrEmpty(jsonPattern.name)) {
                pr.name = jsonPattern.name;
            } else {
                pr.name = jsonPattern.idBlok;
            }
            pr.idGrid = jsonPattern.idGrid;
            pr.system = systemEnabled;
            pr.idProdukt = PatternTable.PRODUCT_FREE;
            pr.valid = true;
            pr.imagePath = "";
            // pieces counts the entries in jsonPattern.patches, while patches comes from
            // numberOfPatches, so the two values may differ.
            pr.pieces = jsonPattern.patches.size();
            pr.colors = jsonPattern.numberOfColors;
            pr.patches = jsonPattern.numberOfPatches;
            pr.isomorfismus = jsonPattern.isomorph;
            // The row keeps the whole pattern as a JSON string alongside the copied counts.
            pr.json = jsonPattern.toJson(false);
            pr.hash = jsonPattern.hash;
            pr.datumVytvoreni = Calendar.getInstance().getTime();
            // Both fields point to the same Date object, so creation and change time start equal.
            pr.datumZmeny = pr.datumVytvoreni;
            pr.oblibeny = false;
            return pr;
        }
    }
}
