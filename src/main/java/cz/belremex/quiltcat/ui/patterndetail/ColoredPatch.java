/*
 * Groups patches that share one polygon shape and fill colour, keeping their patch indexes and a
 * display flag. The constructor records the first index and addIndex appends further ones, so the
 * list is never empty and getPocet gives the number of patches in the group.
 */
package cz.belremex.quiltcat.ui.patterndetail;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.ArrayList;
import java.util.List;

public class ColoredPatch {

    @NonNull
    public final FillColor fillColor;
    @NonNull
    public final List<Integer> listIndexPatch;
    @NonNull
    public final SimplePolygon2D polygon;
    /**
     * Starts false and changes only through setShowPart or a direct write to the public field.
     */
    public boolean showPart;

    public ColoredPatch(@NonNull final SimplePolygon2D polygon, @NonNull final FillColor fillColor, int patchIndex) {
        this.listIndexPatch = new ArrayList<>();
        this.showPart = false;

        Preconditions.checkNotNull(polygon);
        Preconditions.checkNotNull(fillColor);
        this.polygon = polygon;
        this.fillColor = fillColor;
        this.listIndexPatch.add(patchIndex);
    }

    /**
     * There is no duplicate check, so adding the same index twice counts it twice in getPocet.
     */
    public void addIndex(final int index) {
        listIndexPatch.add(index);
    }

    @NonNull
    public FillColor getFillColor() {
        return fillColor;
    }

    /**
     * Returns the live list itself, so a caller's changes to it change this patch's indexes and
     * count.
     */
    @NonNull
    public List<Integer> getIndexes() {
        return listIndexPatch;
    }

    public int getPocet() {
        return listIndexPatch.size();
    }

    @NonNull
    public SimplePolygon2D getPolygon() {
        return polygon;
    }

    public boolean isShowPart() {
        return showPart;
    }

    public void setShowPart(boolean show) {
        this.showPart = show;
    }

}
