/*
 * Wraps an Android Path as an editor shape. The builder rejects a null path, and the shape keeps
 * that same Path object. Drawing strokes or fills the path once per paint from the paint manager.
 * Hit testing intersects a small circle around the touch point with the path. Moving translates
 * the path in place.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.common.base.Preconditions;

import org.jetbrains.annotations.Contract;

/** Shape represented by custom path. */
public class ShapePath extends Shape {

    /** Path shape is drawn with. Modified to move the shape. */
    public final Path path;

    /**
     * Create new Shape Path.
     *
     * @param builder Shape builder.
     */
    public ShapePath(Builder builder) {
        super(builder);
        this.path = builder.path;
    }

    /**
     * Get builder for the shape. Allows to build complex shape, with fields not available in the common {@link
     * Shape.Builder}.
     *
     * @return Builder.
     */
    @NonNull
    @Contract(" -> new")
    public static Builder builder() {
        return new Builder();
    }

    @RequiresApi(19)
    @Override
    public final boolean containsPoint(float x, float y) {
        // A circle of radius clickTolerance around the touch point is intersected with the path,
        // so a touch near the path still counts as a hit.
        Path region = new Path();
        region.addCircle(x, y, clickTolerance, Path.Direction.CW);
        // op returns false when the operation fails, which counts as a miss; otherwise a non-empty
        // intersection means a hit.
        if (region.op(path, Path.Op.INTERSECT)) {
            return !region.isEmpty();
        }
        return false;
    }

    @Override
    public void draw(@NonNull Canvas canvas, PaintManager paintManager) {
        super.draw(canvas, paintManager);
        Preconditions.checkNotNull(canvas);

        Paint[] paints = getPaints(paintManager);
        Preconditions.checkState(paints.length > 0, "No paints");

        boolean shadowDone = false;
        for (Paint paint : paints) {
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            if (isShadow) {
                // With several paints only the first gets the shadow, so stacked paints cast one
                // shadow rather than one each.
                if (paints.length > 1) {
                    if (!shadowDone) {
                        paint.setShadowLayer(7, 10, 10, Color.BLACK);
                        shadowDone = true;
                    }
                } else {
                    paint.setShadowLayer(7, 10, 10, Color.BLACK);
                }
            } else {
                paint.clearShadowLayer();
            }
            canvas.drawPath(path, paint);
            // The shadow is removed after drawing so the paint carries no shadow into later draws.
            if (isShadow) {
                paint.clearShadowLayer();
            }
        }
    }

    @Override
    public float getMinX() {
        RectF bounds = new RectF();
        // With exact set to true the bounds follow the path's curves, not just its control points.
        path.computeBounds(bounds, true);
        return bounds.left;
    }

    @Override
    public float getMinY() {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds.top;
    }

    @Override
    public void move(int x, int y) {
        super.move(x, y);
        // We are moving path
        Matrix matrix = new Matrix();
        // The translation is relative: move(5, -3) shifts every point of the path 5 right and 3
        // up.
        matrix.setTranslate(x, y);
        path.transform(matrix);
    }

    /** Builder for the shape. */
    public static class Builder extends Shape.Builder<ShapePath> {
        /** Path displayed. */
        public Path path;

        public Builder() {
            super();
        }

        @Override
        public ShapePath build() {
            // Failing here lets draw, containsPoint and move use the path without null checks.
            if (path == null) {
                throw new IllegalStateException("Path is null");
            }
            return new ShapePath(this);
        }

        /**
         * Set path to draw.
         *
         * @param path Path.
         * @return Builder.
         */
        public Builder path(Path path) {
            this.path = path;
            return this;
        }
    }

}
