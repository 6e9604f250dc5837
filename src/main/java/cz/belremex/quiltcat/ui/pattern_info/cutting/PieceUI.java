/*
 * Carries the data for one row of the cutting list UI: the piece image, optional patch, shape
 * code, fill color, patch size, text lines, block and part counts, and the indices of the patches
 * it stands for. The constructor copies the Builder fields once, without any checks. Image, patch,
 * shape, fill color and patch size are final, while the text lines, counts and showPart can be
 * changed later. Patch indices are appended one at a time and read back as an array copy.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.quilt.utils.PatchSize;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.ArrayList;

import org.jetbrains.annotations.Contract;

public class PieceUI {
    public final Bitmap image;
    public final Patch patch;
    /**
     * Raw list of Integer patch indices, empty until addIndex is called.
     */
    public final ArrayList listIndexPatch = new ArrayList<>();
    public final int shape;
    public final FillColor fillColor;
    public final PatchSize patchSize;
    public boolean showPart;
    public String firstLine;
    public String secondLine;
    public int pocetBloku;
    public int pocetDilu;

    /**
     * Takes the builder's values as they are at this call, so later builder changes do not reach
     * this object. The Bitmap, Patch and other referenced objects are shared, not copied.
     */
    public PieceUI(Builder builder) {
        this.image = builder.image;
        this.showPart = builder.showPart;
        this.patch = builder.patch;
        this.firstLine = builder.firstLine;
        this.secondLine = builder.secondLine;
        this.pocetBloku = builder.pocetBloku;
        this.shape = builder.shape;
        this.fillColor = builder.fillColor;
        this.pocetDilu = builder.pocetDilu;
        this.patchSize = builder.patchSize;
    }

    @NonNull
    @Contract(pure = true, value = " -> new")
    public static Builder builder() {
        return new Builder();
    }

    public void addIndex(int index) {
        listIndexPatch.add(index);
    }

    public FillColor getFillColor() {
        return fillColor;
    }

    public String getFirstLine() {
        return firstLine;
    }

    /**
     * Marked non-null, but the constructor also accepts a builder that has no image.
     */
    @NonNull
    public Bitmap getImage() {
        return image;
    }

    /**
     * Returns a new array, so changing it leaves the stored list alone. The cast is needed because
     * toArray on the raw list returns Object[], and any non-Integer element would throw
     * ArrayStoreException.
     */
    @NonNull
    public Integer[] getListIndexPatch() {
        return (Integer[]) listIndexPatch.toArray(new Integer[0]);
    }

    @Nullable
    public Patch getPatch() {
        return patch;
    }

    public PatchSize getPatchSize() {
        return patchSize;
    }

    public int getPocetBloku() {
        return pocetBloku;
    }

    public int getPocetDilu() {
        return pocetDilu;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public int getShape() {
        return shape;
    }

    /**
     * Unboxes the first stored index; throws IndexOutOfBoundsException when the list is empty.
     */
    public int indexOfFirstPatch() {
        return (int) listIndexPatch.get(0);
    }

    public boolean isShowPart() {
        return showPart;
    }

    /**
     * Returns the same value as getPocetDilu.
     */
    public int pocetDilu() {
        return pocetDilu;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public void setPocetBloku(int pocetBloku) {
        this.pocetBloku = pocetBloku;
    }

    public void setPocetDilu(int pocetDilu) {
        this.pocetDilu = pocetDilu;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    public void setShowPart(boolean showPart) {
        this.showPart = showPart;
    }

    /**
     * Lists every field except the image.
     */
    @Override
    public String toString() {
        return "PieceUI{" +
                "patch=" + patch +
                ", listIndexPatch=" + listIndexPatch +
                ", showPart=" + showPart +
                ", firstLine='" + firstLine + '\'' +
                ", secondLine='" + secondLine + '\'' +
                ", pocetBloku=" + pocetBloku +
                ", pocetDilu=" + pocetDilu +
                ", shape=" + shape +
                ", fillColor=" + fillColor +
                ", patchSize=" + patchSize +
                '}';
    }

    /**
     * Defaults are pocetBloku 1, shape and pocetDilu 0, showPart false, and null references.
     */
    public static class Builder {
        public Bitmap image;
        public Patch patch;
        public boolean showPart;
        public String firstLine;
        public String secondLine;
        public int pocetBloku = 1;
        public int shape;
        public FillColor fillColor;
        public int pocetDilu;
        public PatchSize patchSize;

        /**
         * Performs no validation, so any unset field passes through with its default.
         */
        public PieceUI build() {
            return new PieceUI(this);
        }

        public Builder fillColor(FillColor fillColor) {
            this.fillColor = fillColor;
            return this;
        }

        public Builder firstLine(String firstLine) {
            this.firstLine = firstLine;
            return this;
        }

        public Builder image(@NonNull Bitmap imageCutPieces) {
            this.image = imageCutPieces;
            return this;
        }

        public Builder patch(@NonNull Patch patch) {
            this.patch = patch;
            return this;
        }

        public Builder patchSize(@NonNull PatchSize patchSize) {
            this.patchSize = patchSize;
            return this;
        }

        public Builder pocetBloku(int pocetBloku) {
            this.pocetBloku = pocetBloku;
            return this;
        }

        public Builder pocetDilu(int pocetDilu) {
            this.pocetDilu = pocetDilu;
            return this;
        }

        public Builder secondLine(String secondLine) {
            this.secondLine = secondLine;
            return this;
        }

        public Builder shape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder showPart(boolean showPart) {
            this.showPart = showPart;
            return this;
        }
    }
}
