/*
 * Represents one colored piece of a pattern being edited: a polygon plus its fill color or bitmap,
 * a selection flag, a group number and a fixed order value. Pieces are made through the nested
 * Builder, whose build checks that a polygon was given and a color set before the constructor
 * copies the builder's fields. The polygon field is final, so the same object is kept for the
 * piece's whole life; setUnifiedPolygon rewrites its vertices in place, and getUnifiedPolygon
 * hands out the unify result of the stored polygon.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Preconditions;

import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

@VisibleForTesting
public class EditorPiece {

    @NonNull
    public final SimplePolygon2D unifiedPolygon;
    public int color;
    public Bitmap bitmap;
    public boolean selected;
    public int group;
    /**
     * Fixed at build time; unlike color, bitmap, selection and group, it has no setter.
     */
    public final int order;

    public EditorPiece(Builder builder) {
        // The builder's polygon is stored by reference, so later changes to that object show up in
        // this piece.
        this.unifiedPolygon = builder.polygon;
        this.color = builder.color;
        this.bitmap = builder.bitmap;
        this.selected = builder.selected;
        this.order = builder.order;
        this.group = builder.group;
    }

    @NonNull
    @Contract(" -> new")
    public static Builder builder() {
        return new Builder();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @ColorInt
    public int getColor() {
        return color;
    }

    public int getGroup() {
        return group;
    }

    public int getOrder() {
        return order;
    }

    @NonNull
    public SimplePolygon2D getUnifiedPolygon() {
        // Runs unify on every call instead of returning the field, so callers get the unified form
        // of whatever vertices are stored at that moment.
        return UtilitySimplePolygon2D.unify(unifiedPolygon);
    }

    public boolean isGrouped() {
        // Group 0, the builder default, means the piece belongs to no group.
        return group != 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Nastavi polygon - zjednodusi ho a prevezme jeho vrcholy
     */
    public void setUnifiedPolygon(@NonNull SimplePolygon2D polygon) {
        final var outer = this.unifiedPolygon;

        // Clears the stored polygon before simplifying the argument; outer refers to this same
        // object, so the vertices added at the end refill this instance.
        this.unifiedPolygon.clearVertices();
        final var simplified = GeomUtils.simplify(polygon, 0.005);

        SimplePolygon2D toUnits = null;
        // If the simplified polygon is not bounded, its complement is copied instead of it, and
        // the case is logged at debug level.
        if (!simplified.isBounded()) {
            Timber.d("setPolygon: polygon is not bounded");
            toUnits = simplified.complement();
        } else {
            toUnits = simplified;
        }

        toUnits.vertices().forEach(outer::addVertex);
    }

    @Override
    public String toString() {
        return "EditorPiece{" +
                "unifiedPolygon=" + unifiedPolygon +
                ", color=" + color +
                ", bitmap=" + bitmap +
                ", selected=" + selected +
                ", group=" + group +
                ", order=" + order +
                '}';
    }

    //  Builder
    //  -------------------------------------------------------------------------------------------

    public static class Builder {
        public SimplePolygon2D polygon;
        //  default
        public int order = 0;
        public int group = 0;
        @ColorInt
        public int color = (int)123;   //error value
        public Bitmap bitmap;
        public boolean selected = false;

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public EditorPiece build() {
            Preconditions.checkNotNull(polygon);
            // Rejects a builder whose color was never changed from the sentinel default by
            // throwing IllegalArgumentException; a missing polygon throws NullPointerException on
            // the line above.
            Preconditions.checkArgument(color != (int)123);
            return new EditorPiece(this);
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder group(int group) {
            this.group = group;
            return this;
        }

        public Builder order(int order) {
            this.order = order;
            return this;
        }

        public Builder polygon(@NonNull SimplePolygon2D polygon) {
            this.polygon = polygon;
            return this;
        }

        public Builder selected(boolean selected) {
            this.selected = selected;
            return this;
        }
    }
}
