/*
 * Holds a fabric row reduced to id, name, preview image path and primary color, filled by Room
 * from query columns named in the ColumnInfo annotations. Plain getters and setters expose the
 * fields. isPrimaryColorSet treats 0 as "no color".
 */
package cz.belremex.quiltcat.domain.repositories.fabric_extended;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

public final class FabricItem {
    /**
     * The ColumnInfo names must match the column names the DAO queries return for Room to fill
     * these fields.
     */
    @ColumnInfo(name = "id_fabric")
    public Long idFabric;
    @ColumnInfo(name = "name")
    public String name;
    @ColumnInfo(name = "preview_image_path")
    public String previewImagePath;
    @ColumnInfo(name = "primary_color")
    public int primaryColor;

    public @NonNull Long getIdFabric() {
        return idFabric;
    }

    public @NonNull String getName() {
        return name;
    }

    public @NonNull String getPreviewImagePath() {
        return previewImagePath;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Only the exact value 0 counts as unset, so a stored color equal to 0 is reported as not set,
     * and any non-zero value is reported as set.
     */
    public boolean isPrimaryColorSet() {
        return primaryColor != 0;
    }

    public void setIdFabric(Long idFabric) {
        this.idFabric = idFabric;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewImagePath(String previewImagePath) {
        this.previewImagePath = previewImagePath;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }
}
