package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import java.util.List;

import org.jetbrains.annotations.Contract;

/** Shape of multiple lines. */
public class ShapeLines extends Shape {

    /** Lines array. */
    public float[] points;

    /**
     * Create new lines shape.
     *
     * @param builder Shape builder.
     */
    public ShapeLines(@NonNull Builder builder) {
        super(builder);
        // Keeps the builder's array itself, so later changes to that array change the shape.
        this.points = builder.points;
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

    @Override
    public final boolean containsPoint(float x, float y) {
        // lines are not clickable
        return false;
    }

    @Override
    public void draw(@NonNull Canvas canvas, PaintManager paintManager) {
        super.draw(canvas, paintManager);

        Paint[] paints = getPaints(paintManager);
        // Throws IllegalStateException when the paint manager yields no paints.
        Preconditions.checkState(paints.length > 0, "No paints for shape: " + this);

        // With several paints only the first gets the shadow, and it is cleared after each draw.
        boolean shadowDone = false;
        for (Paint paint : paints) {
            if (isShadow) {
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
            canvas.drawLines(points, paint);
            if (isShadow) {
                paint.clearShadowLayer();
            }
        }
    }

    @Override
    public float getMinX() {
        float minX = Float.MAX_VALUE;
        // Even indices hold X values. An empty array returns Float.MAX_VALUE.
        for (int i = 0; i < this.points.length; i = i + 2) {
            if (points[i] < minX) {
                minX = points[i];
            }
        }
        return minX;
    }

    @Override
    public float getMinY() {
        float minY = Float.MAX_VALUE;
        // Odd indices hold Y values, starting at 1.
        for (int i = 1; i < this.points.length; i = i + 2) {
            if (points[i] < minY) {
                minY = points[i];
            }
        }
        return minY;
    }

    /** Builder for the shape. */
    public static class Builder extends Shape.Builder<ShapeLines> {

        /** Lines array. */
        public float[] points;

        public Builder() {
            super();
        }

        /**
         * Set lines array.
         *
         * @param points Array of float: X,Y,X,Y,X,Y... etc.
         * @return Builder.
         */
        public Builder points(float[] points) {
            // Stores the array as given, without copying.
            this.points = points;
            return this;
        }

        @Override
        public ShapeLines build() {
            return new ShapeLines(this);
        }

        /**
         * Set list of line points.
         *
         * @param points List of points.
         * @return Builder.
         */
        public Builder points(@NonNull List<PointF> points) {
            // Copies the points into a new array of length 2 × points.size().
            this.points = new float[points.size() * 2];
            for (int i = 0; i < points.size(); i++) {
                PointF p = points.get(i);
                this.points[i * 2] = p.x;
                this.points[i * 2 + 1] = p.y;
            }
            return this;
        }

    }

    /**
     * Set points of the lines array.
     *
     * @param points List of points.
     */
    public void points(@NonNull List<PointF> points) {
        // Replaces the whole array with a fresh copy; nothing is invalidated here.
        this.points = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            PointF p = points.get(i);
            this.points[i * 2] = p.x;
            this.points[i * 2 + 1] = p.y;
        }
    }
}
