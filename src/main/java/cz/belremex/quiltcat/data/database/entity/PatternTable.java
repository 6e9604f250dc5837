/*
 * Room entity for the Pattern table, keyed by idPattern and linked to a grid row through idGrid.
 * It stores a pattern's serialized JSON together with counts, a hash, file names, creation and
 * change dates and several flags, with dates mapped to columns by DatabaseTypeConverter. Rows are
 * made in two ways. The deprecated Builder derives the fields from a JsonPattern and stamps both
 * dates with the current time. NewBuilder copies each of its seventeen fields as given. asJson
 * turns the stored json back into a JsonPattern with Gson.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import cz.belremex.quiltcat.data.database.DatabaseTypeConverter;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;

import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.Contract;

/**
 * The idGrid foreign key declares no onDelete action, so SQLite's default applies: while foreign
 * keys are enforced, a grid row still referenced by a pattern cannot be deleted. valid and
 * idProdukt get their own indexes as well.
 */
@Entity(
        tableName = "Pattern",
        foreignKeys = {
                @ForeignKey(
                        entity = GridTable.class,
                        parentColumns = "idGrid",
                        childColumns = "idGrid"
                )
        },
        indices = { @Index(
                value = "idPattern",
                unique = true
        ), @Index(
                value = "idGrid"
        ), @Index(
                value = "valid"
        ), @Index(
                value = "idProdukt"
        ) }
)
@TypeConverters({DatabaseTypeConverter.class})
public final class PatternTable {
    // These are the two values named for idProdukt. The field defaults to 0, so a row built
    // without an explicit product id equals PRODUCT_FREE.
    @Ignore
    public static final int PRODUCT_FREE = 0;
    @Ignore
    public static final int PRODUCT_SUB = 1;

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "idPattern")
    public String idPattern;

    @NonNull
    public String name = "";

    @NonNull
    public String idGrid;

    // Unlike the other flags this is a boxed Boolean; the @NonNull annotation makes Room declare
    // the column NOT NULL.
    @NonNull
    @ColumnInfo(name = "system")
    public Boolean system = false;

    public boolean change = false;

    public int idProdukt = 0;

    public boolean valid = true;

    public int patches = 0;

    public int colors = 0;

    public int pieces = 0;

    @NonNull
    public String hash = "";

    @NonNull
    public String json = "";

    // Both file-name columns are nullable but start as empty strings, so a row that never sets
    // them stores an empty value rather than NULL.
    @Nullable
    public String jsonFilename = "";

    @Nullable
    public String imageFilename = "";

    // No default here: the no-argument constructor leaves both dates null, so a builder or setter
    // must fill them before the row goes into these NOT NULL columns.
    @NonNull
    public Date datumVytvoreni;

    @NonNull
    public Date datumZmeny;

    public boolean oblibeny = false;

    public PatternTable() {
    }

    @Deprecated
    @NonNull
    @Contract(pure = true, value = " -> new")
    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static NewBuilder newBuilder() {
        return new NewBuilder();
    }

    // Throws IllegalStateException on an empty json instead of handing it to Gson, which returns
    // null for empty input and would break the @NonNull return. A new Gson instance is made on
    // each call.
    @NonNull
    public JsonPattern asJson() {
        if (this.json.isEmpty()) {
            throw new IllegalStateException("Json is empty");
        }

        return new Gson().fromJson(this.json, JsonPattern.class);
    }

    public int getColors() {
        return this.colors;
    }

    public void setColors(final int colors) {
        this.colors = colors;
    }

    @NonNull
    public Date getDatumVytvoreni() {
        return this.datumVytvoreni;
    }

    public void setDatumVytvoreni(@NonNull final Date datumVytvoreni) {
        this.datumVytvoreni = datumVytvoreni;
    }

    @NonNull
    public Date getDatumZmeny() {
        return this.datumZmeny;
    }

    public void setDatumZmeny(@NonNull final Date datumZmeny) {
        this.datumZmeny = datumZmeny;
    }

    @NonNull
    public String getHash() {
        return this.hash;
    }

    public void setHash(@NonNull final String hash) {
        this.hash = hash;
    }

    @NonNull
    public String getIdGrid() {
        return this.idGrid;
    }

    public void setIdGrid(@NonNull final String idGrid) {
        this.idGrid = idGrid;
    }

    @NonNull
    public String getIdPattern() {
        return this.idPattern;
    }

    public void setIdPattern(@NonNull final String idPattern) {
        this.idPattern = idPattern;
    }

    public int getIdProdukt() {
        return this.idProdukt;
    }

    public void setIdProdukt(final int idProdukt) {
        this.idProdukt = idProdukt;
    }

    @Nullable
    public String getImageFilename() {
        return this.imageFilename;
    }

    public void setImageFilename(@Nullable final String imageFilename) {
        this.imageFilename = imageFilename;
    }

    @NonNull
    public String getJson() {
        return this.json;
    }

    public void setJson(@NonNull final String json) {
        this.json = json;
    }

    @Nullable
    public String getJsonFilename() {
        return this.jsonFilename;
    }

    public void setJsonFilename(@Nullable final String jsonFilename) {
        this.jsonFilename = jsonFilename;
    }

    @NonNull
    public String getName() {
        return this.name;
    }

    public void setName(@NonNull final String name) {
        this.name = name;
    }

    public int getPatches() {
        return this.patches;
    }

    public void setPatches(final int patches) {
        this.patches = patches;
    }

    public int getPieces() {
        return this.pieces;
    }

    public void setPieces(final int pieces) {
        this.pieces = pieces;
    }

    @NonNull
    public Boolean getSystem() {
        return this.system;
    }

    public void setSystem(@NonNull final Boolean system) {
        this.system = system;
    }

    public boolean isChange() {
        return this.change;
    }

    public void setChange(final boolean change) {
        this.change = change;
    }

    public boolean isOblibeny() {
        return this.oblibeny;
    }

    public void setOblibeny(final boolean oblibeny) {
        this.oblibeny = oblibeny;
    }

    public boolean isValid() {
        return this.valid;
    }

    // The same flags under the get- names that PatternDao_Impl reads.
    public boolean getChange() {
        return this.change;
    }

    public boolean getOblibeny() {
        return this.oblibeny;
    }

    public boolean getValid() {
        return this.valid;
    }

    public void setValid(final boolean valid) {
        this.valid = valid;
    }

    // Includes the full json text, so the output grows with the size of the pattern.
    @Override
    @NonNull
    @Contract(pure = true)
    public String toString() {
        return "PatternTable{" +
                "idPattern='" + this.idPattern + '\'' +
                ", name='" + this.name + '\'' +
                ", idGrid='" + this.idGrid + '\'' +
                ", system=" + this.system +
                ", change=" + this.change +
                ", idProdukt=" + this.idProdukt +
                ", valid=" + this.valid +
                ", patches=" + this.patches +
                ", colors=" + this.colors +
                ", pieces=" + this.pieces +
                ", hash='" + this.hash + '\'' +
                ", json='" + this.json + '\'' +
                ", jsonFilename='" + this.jsonFilename + '\'' +
                ", imageFilename='" + this.imageFilename + '\'' +
                ", datumVytvoreni=" + this.datumVytvoreni +
                ", datumZmeny=" + this.datumZmeny +
                ", oblibeny=" + this.oblibeny +
                '}';
    }

    // Deprecated builder that fills a whole row from a JsonPattern. Only idProdukt, valid,
    // jsonFilename and system come from its own fields; everything else is read from the pattern.
    // imageFilename and change keep the entity's defaults.
    @Deprecated
    public static class Builder {
        public JsonPattern jsonPattern;
        public int idProdukt = 0;
        public boolean valid = true;
        public String jsonFilename = "";
        public boolean system = false;

        public Builder() {

        }

        @Deprecated
        public Builder(@NonNull final JsonPattern jsonPattern) {
            this.jsonPattern = jsonPattern;
        }

        @Deprecated
        public PatternTable build() {
            // All three checks run before the row is created, so an incomplete pattern never
            // yields a partial row. idPattern and idGrid fill the primary key and the foreign key.
            if (this.jsonPattern == null) {
                throw new IllegalStateException("JsonPattern is null");
            }
            if (this.jsonPattern.getIdPattern() == null) {
                throw new IllegalStateException("JsonPattern.idPattern is null");
            }
            if (this.jsonPattern.getIdGrid() == null) {
                throw new IllegalStateException("JsonPattern.idGrid is null");
            }

            final PatternTable patternTable = new PatternTable();
            patternTable.setIdPattern(this.jsonPattern.getIdPattern());
            // A null or empty pattern name falls back to the id: a pattern with id "p1" and name
            // "" is stored with name "p1".
            if (!Strings.isNullOrEmpty(this.jsonPattern.getName())) {
                patternTable.setName(this.jsonPattern.getName());
            } else {
                patternTable.setName(this.jsonPattern.getIdPattern());
            }
            patternTable.setIdGrid(this.jsonPattern.getIdGrid());
            patternTable.setSystem(this.system);
            patternTable.setIdProdukt(this.idProdukt);
            patternTable.setValid(this.valid);
            // pieces and patches come from different sources. pieces is the size of the pattern's
            // patch list, while patches is whatever getNumberOfPatches reports.
            patternTable.setPieces(this.jsonPattern.getPatches().size());
            patternTable.setColors(this.jsonPattern.getNumberOfColors());
            patternTable.setPatches(this.jsonPattern.getNumberOfPatches());
            // The stored json is the pattern's own toJson(false) output, which asJson later parses
            // back with Gson.
            patternTable.setJson(this.jsonPattern.toJson(false));
            patternTable.setHash(this.jsonPattern.getHash());
            patternTable.setJsonFilename(this.jsonFilename);
            // Both dates share one Calendar reading, so a fresh row has datumZmeny equal to
            // datumVytvoreni.
            patternTable.setDatumVytvoreni(Calendar.getInstance().getTime());
            patternTable.setDatumZmeny(patternTable.getDatumVytvoreni());
            patternTable.setOblibeny(false);

            return patternTable;
        }

        @Deprecated
        public Builder idProdukt(final int idProdukt) {
            this.idProdukt = idProdukt;
            return this;
        }

        @Deprecated
        public Builder jsonFilename(@NonNull final String jsonFilename) {
            this.jsonFilename = jsonFilename;
            return this;
        }

        @Deprecated
        public Builder jsonPattern(@NonNull final JsonPattern jsonPattern) {
            // Fails at once with NullPointerException. A null given to the one-argument
            // constructor is caught only later, by build().
            Preconditions.checkNotNull(jsonPattern);
            this.jsonPattern = jsonPattern;
            return this;
        }

        @Deprecated
        public Builder system(final boolean system) {
            this.system = system;
            return this;
        }

        @Deprecated
        public Builder valid(final boolean valid) {
            this.valid = valid;
            return this;
        }
    }

    // Copies every field unchanged into a new PatternTable. It has no defaults of its own: an
    // unset int is 0, an unset boolean false and an unset object null. That includes valid, which
    // is false here but true in Builder and on a bare PatternTable.
    public static class NewBuilder {
        public String idPattern;
        public String name;
        public String idGrid;
        public Boolean system;
        public boolean change;
        public int idProdukt;
        public boolean valid;
        public int patches;
        public int colors;
        public int pieces;
        public String hash;
        public String json;
        public String jsonFilename;
        public String imageFilename;
        public Date datumVytvoreni;
        public Date datumZmeny;
        public boolean oblibeny;

        public PatternTable build() {
            // Only idPattern is checked, and every other field passes through as held. Callers
            // therefore set name, idGrid, system, hash, json and both dates themselves.
            if (this.idPattern == null) {
                throw new IllegalStateException("idPattern is null");
            }

            final PatternTable patternTable = new PatternTable();
            patternTable.setIdPattern(this.idPattern);
            patternTable.setName(this.name);
            patternTable.setIdGrid(this.idGrid);
            patternTable.setSystem(this.system);
            patternTable.setChange(this.change);
            patternTable.setIdProdukt(this.idProdukt);
            patternTable.setValid(this.valid);
            patternTable.setPatches(this.patches);
            patternTable.setColors(this.colors);
            patternTable.setPieces(this.pieces);
            patternTable.setHash(this.hash);
            patternTable.setJson(this.json);
            patternTable.setJsonFilename(this.jsonFilename);
            patternTable.setImageFilename(this.imageFilename);
            patternTable.setDatumVytvoreni(this.datumVytvoreni);
            patternTable.setDatumZmeny(this.datumZmeny);
            patternTable.setOblibeny(this.oblibeny);

            return patternTable;
        }

        public NewBuilder change(final boolean change) {
            this.change = change;
            return this;
        }

        public NewBuilder colors(final int colors) {
            this.colors = colors;
            return this;
        }

        public NewBuilder datumVytvoreni(final Date datumVytvoreni) {
            this.datumVytvoreni = datumVytvoreni;
            return this;
        }

        public NewBuilder datumZmeny(final Date datumZmeny) {
            this.datumZmeny = datumZmeny;
            return this;
        }

        public NewBuilder hash(final String hash) {
            this.hash = hash;
            return this;
        }

        public NewBuilder idGrid(@NonNull final String idGrid) {
            this.idGrid = idGrid;
            return this;
        }

        public NewBuilder idPattern(@NonNull final String idPattern) {
            this.idPattern = idPattern;
            return this;
        }

        public NewBuilder idProdukt(final int idProdukt) {
            this.idProdukt = idProdukt;
            return this;
        }

        public NewBuilder imageFilename(final String imageFilename) {
            this.imageFilename = imageFilename;
            return this;
        }

        public NewBuilder json(@NonNull final String json) {
            this.json = json;
            return this;
        }

        public NewBuilder jsonFilename(final String jsonFilename) {
            this.jsonFilename = jsonFilename;
            return this;
        }

        public NewBuilder name(@NonNull final String name) {
            this.name = name;
            return this;
        }

        public NewBuilder oblibeny(final boolean oblibeny) {
            this.oblibeny = oblibeny;
            return this;
        }

        public NewBuilder patches(final int patches) {
            this.patches = patches;
            return this;
        }

        public NewBuilder pieces(final int pieces) {
            this.pieces = pieces;
            return this;
        }

        public NewBuilder system(final Boolean system) {
            this.system = system;
            return this;
        }

        public NewBuilder valid(final boolean valid) {
            this.valid = valid;
            return this;
        }
    }
}
