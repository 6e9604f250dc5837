/*
 * Holds one cut piece for the cutting list: its bitmap, two text lines, block count, fill color,
 * optional patch and the indices of the patches that share it. Builder checks the required bitmap,
 * second line and positive block count and copies the rest. Indices are added afterwards through
 * addIndex.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

public final class Piece {
    /**
     * Raw list of Integer patch indices; its size is the count that getCount returns.
     */
    public final ArrayList listIndexPatch = new ArrayList<>();
    public Bitmap bitmap;
    public Patch patch;
    public String firstLine;
    public String secondLine;
    /**
     * Defaults to 1; Builder requires a positive value, but the setter does not check.
     */
    public int pocetBloku = 1;
    public boolean show;
    public FillColor fillColor;

    public Piece() {
    }

    @NonNull
    @Contract(" -> new")
    public static Builder builder() {
        return new Builder();
    }

    public void addIndex(int index) {
        listIndexPatch.add(index);
    }

    /**
     * Non-null only for pieces made by Builder; the no-argument constructor leaves bitmap null.
     */
    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Counts the stored indices, independently of pocetBloku.
     */
    public int getCount() {
        return listIndexPatch.size();
    }

    public FillColor getFillColor() {
        return fillColor;
    }

    public String getFirstLine() {
        return firstLine;
    }

    /**
     * Returns the backing list itself, so callers that add to it change this piece.
     */
    public List<Integer> getListIndexPatch() {
        return listIndexPatch;
    }

    public Patch getPatch() {
        return patch;
    }

    public int getPocetBloku() {
        return pocetBloku;
    }

    public String getSecondLine() {
        return secondLine;
    }

    /**
     * Unboxes the first index; throws IndexOutOfBoundsException if no index has been added yet.
     */
    public int indexOfFirstPatch() {
        return (int) listIndexPatch.get(0);
    }

    public boolean isShow() {
        return show;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public void setPocetBloku(int pocetBloku) {
        this.pocetBloku = pocetBloku;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    /**
     * Sets show, which isShow reads; showPart does not use it.
     */
    public void setShowPart(boolean show) {
        this.show = show;
    }

    /**
     * True whenever a patch is set, regardless of the show flag.
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean showPart() {
        return patch != null;
    }

    public static class Builder {
        public Bitmap bitmap;
        public Patch patch;
        public String firstLine;
        public String secondLine;
        public int pocetBloku = 1;
        public boolean show = false;
        public FillColor fillColor;

        /**
         * Rejects a null bitmap or second line with NullPointerException and a non-positive
         * pocetBloku with IllegalStateException. firstLine, fillColor and patch may stay null, and
         * the index list starts empty.
         */
        @NonNull
        public Piece build() {
            Preconditions.checkNotNull(bitmap, "imageCut is null");
            Preconditions.checkNotNull(secondLine, "secondLine is null");
            Preconditions.checkState(pocetBloku > 0, "pocetBloku is not positive");
            Piece piece = new Piece();
            piece.bitmap = bitmap;
            piece.firstLine = firstLine;
            piece.secondLine = secondLine;
            piece.pocetBloku = pocetBloku;
            piece.show = show;
            piece.fillColor = fillColor;
            piece.patch = patch;
            return piece;
        }

        public Builder fillColor(FillColor fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder firstLine(String firstLine) {
            this.firstLine = firstLine;
            return this;
        }

        public Builder image(Bitmap imageCut) {
            this.bitmap = imageCut;
            return this;
        }

        public Builder patch(Patch patch) {
            this.patch = patch;
            return this;
        }

        public Builder pocetBloku(int pocetBloku) {
            this.pocetBloku = pocetBloku;
            return this;
        }

        public Builder secondLine(String secondLine) {
            this.secondLine = secondLine;
            return this;
        }

        /**
         * Accepts a shape value but stores nothing, since Piece has no shape field.
         */
        public Builder shape(int shape) {
            return this;
        }

        public Builder show(boolean showPart) {
            this.show = showPart;
            return this;
        }
    }
}
