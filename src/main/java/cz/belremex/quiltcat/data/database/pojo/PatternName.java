/*
 * Immutable Room query result holding a pattern's id, name, image filename and variant count.
 * Because the fields are final, Room fills them through the four-argument constructor, whose
 * parameter names match the fields. The getters declare the id and name non-null and the image
 * filename nullable.
 */
package cz.belremex.quiltcat.data.database.pojo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;

public final class PatternName {

    @ColumnInfo(name = "idPattern")
    public final String idPattern;

    @ColumnInfo(name = "name")
    public final String name;

    @ColumnInfo(name = "imageFilename")
    public final String imageFilename;

    /**
     * A primitive int, so this value always exists even where the other fields may be null.
     */
    @ColumnInfo(name = "variantCounter")
    public final int variantCounter;

    public PatternName(String idPattern, String name, String imageFilename, int variantCounter) {
        this.idPattern = idPattern;
        this.name = name;
        this.imageFilename = imageFilename;
        this.variantCounter = variantCounter;
    }

    @NonNull
    public String getIdPattern() {
        return idPattern;
    }

    @Nullable
    public String getImageFilename() {
        return imageFilename;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getVariantCounter() {
        return variantCounter;
    }
}
