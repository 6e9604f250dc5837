package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.Contract;

@Entity(
        foreignKeys = {@ForeignKey(
                entity = PatternTable.class,
                parentColumns = {"idPattern"},
                childColumns = {"idPattern"},
                onDelete = ForeignKey.CASCADE,
                onUpdate = ForeignKey.CASCADE
        )},
        tableName = "PatternColorVariation",
        indices = {
                @Index(value = "idPattern")
        }
)
public class PatternColorVariationTable {
    // The key is a boxed Long so a new row can carry null. With autoGenerate, a null key lets
    // SQLite pick the id on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_pattern_color_variation")
    public Long idPatternColorVariation;

    @NonNull
    @ColumnInfo(name = "idPattern")
    public final String idPattern;

    @ColumnInfo(name = "favorite")
    public boolean favorite;

    public PatternColorVariationTable(@NonNull final String idPattern) {
        this.idPattern = idPattern;
    }

    // Copies only idPattern and favorite from the builder, so the id stays null for
    // auto-generation.
    public PatternColorVariationTable(final Builder builder) {
        this.idPattern = builder.idPattern;
        this.favorite = builder.favorite;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public String getIdPattern() {
        return this.idPattern;
    }

    public Long getIdPatternColorVariation() {
        return this.idPatternColorVariation;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public void setFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    public void setIdPatternColorVariation(final Long idPatternColorVariation) {
        this.idPatternColorVariation = idPatternColorVariation;
    }

    @Override
    public String toString() {
        return "PatternColorVariationTable{"
                + "idPatternColorVariation=" + this.idPatternColorVariation
                + ", idPattern='" + this.idPattern + '\''
                + ", favorite=" + this.favorite
                + '}';
    }

    public static class Builder {
        public String idPattern;
        /**
         * Defaults to false, so build() without a call to favorite(...) gives a non-favorite row.
         */
        public boolean favorite = false;

        public PatternColorVariationTable build() {
            return new PatternColorVariationTable(this);
        }

        public Builder favorite(final boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder idPattern(final String idPattern) {
            this.idPattern = idPattern;
            return this;
        }
    }
}
