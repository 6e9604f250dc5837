/*
 * Room entity linking one hex color within a pattern color variation to a fabric id. The
 * three-column primary key lets a color in a variation map to several fabrics, but to each fabric
 * only once. Only the variation id has a foreign key, with cascading delete and update. id_fabric
 * is indexed but has no foreign key here. Rows come from the plain constructor or from Builder,
 * whose build rejects unset ids and a null hexColor before calling the Builder-taking constructor.
 */
package cz.belremex.quiltcat.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import com.google.common.base.Verify;

import org.jetbrains.annotations.Contract;

/**
 * Deleting a variation removes all of its color-to-fabric rows through the cascade; rows are not
 * tied to any fabric table by this declaration.
 */
@Entity(tableName = "PatternColorToFabric",
        primaryKeys = {"id_pattern_color_variation", "hexColor", "id_fabric"},
        indices = {
                @Index(value = "id_pattern_color_variation"),
                @Index(value = "id_fabric")
        },
        foreignKeys = {
                @ForeignKey(entity = PatternColorVariationTable.class,
                        parentColumns = "id_pattern_color_variation",
                        childColumns = "id_pattern_color_variation",
                        onDelete = ForeignKey.CASCADE,
                        onUpdate = ForeignKey.CASCADE)
        })
public class PatternColorToFabricTable {

    @ColumnInfo(name = "id_pattern_color_variation")
    @NonNull
    public final long idPatternColorVariation;

    // Part of the key and compared as text, so with SQLite's default binary collation "#FF0000"
    // and "#ff0000" are different keys.
    @ColumnInfo(name = "hexColor")
    @NonNull
    public final String hexColor;

    @ColumnInfo(name = "id_fabric")
    public final long idFabric;

    public PatternColorToFabricTable(long idPatternColorVariation, @NonNull String hexColor, long idFabric) {
        this.idPatternColorVariation = idPatternColorVariation;
        this.hexColor = hexColor;
        this.idFabric = idFabric;
    }

    // Performs no checks; only Builder.build validates, so calling this directly can store -1 ids.
    public PatternColorToFabricTable(Builder builder) {
        this.idPatternColorVariation = builder.idPatternColorVariation;
        this.hexColor = builder.hexColor;
        this.idFabric = builder.idFabric;
    }

    @NonNull
    public String getHexColor() {
        return hexColor;
    }

    public long getIdFabric() {
        return idFabric;
    }

    public long getIdPatternColorVariation() {
        return idPatternColorVariation;
    }

    // equals and hashCode are not overridden, so instances compare by identity even though this
    // string shows their content.
    @Override
    public @NonNull String toString() {
        return "PatternColorToFabricTable{" +
                "idPatternColorVariation=" + idPatternColorVariation +
                ", hexColor='" + hexColor + '\'' +
                ", idFabric=" + idFabric +
                '}';
    }

    @Contract(pure = true, value = " -> new")
    public static @NonNull Builder builder() {
        return new Builder();
    }

    // Both ids start at -1 as a marker for unset; build rejects that marker, so each id must be
    // given explicitly.
    public static final class Builder {
        public long idPatternColorVariation = -1;
        public String hexColor;
        public long idFabric = -1;

        @NonNull
        public Builder hexColor(@NonNull String hexColor) {
            this.hexColor = hexColor;
            return this;
        }

        @NonNull
        public Builder idFabric(long idFabric) {
            this.idFabric = idFabric;
            return this;
        }

        @NonNull
        public Builder idPatternColorVariation(long idPatternColorVariation) {
            this.idPatternColorVariation = idPatternColorVariation;
            return this;
        }

        @Contract(pure = true, value = " -> new")
        @NonNull
        public PatternColorToFabricTable build() {
            // Guava Verify.verify throws VerifyException on failure. An id of 0 passes, while the
            // untouched default -1 fails, as does any other negative value.
            Verify.verify(this.idPatternColorVariation >= 0, "idPatternColorVariation must be >= 0");
            Verify.verify(this.hexColor != null, "hexColor must not be null");
            Verify.verify(this.idFabric >= 0, "idFabric must be >= 0");
            return new PatternColorToFabricTable(this);
        }
    }
}
