package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

/**
 * Straight line segment between a start and an end point.
 */
public class ShapeLine extends Shape {

    /** Line start point X coordinate. */
    public float startX;

    /** Line start point Y coordinate. */
    public float startY;

    /** Line end point X coordinate. */
    public float endX;

    /** Line end point Y coordinate. */
    public float endY;

    /**
     * Create new line.
     *
     * @param builder Shape builder.
     */
    public ShapeLine(Shape.Builder builder) {
        // Only the common builder fields are applied here; build() assigns the end points after
        // construction.
        super(builder);
    }

    /**
     * Get builder for the shape. Allows to build complex shape, with fields not available in the common {@link
     * Shape.Builder}.
     *
     * @return Builder.
     */
    @NonNull
    @Contract(" -> new")
    public static ShapeLine.Builder builder() {
        return new ShapeLine.Builder();
    }

    @Override
    public final boolean containsPoint(float x, float y) {
        // Distance from the point to the infinite line through start and end. Example: start
        // (0,0), end (10,0), point (5,3) gives |0 − 30| / 10 = 3, which is within 5, a hit. Points
        // past either end are measured to the nearer end point instead. When start equals end the
        // divisor is 0, the result is NaN or infinity, and nothing ever hits.
        float a = endY - startY;
        float b = endX - startX;
        // distance of the point from the line through start and end
        float d = (float) (Math.abs(x * a - y * b + endX * startY - endY * startX) / Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2)));
        float t = ((x - startX) * b + (y - startY) * a) / (a * a + b * b);
        if (t < 0) {
            d = (float) Math.hypot(x - startX, y - startY);
        } else if (t > 1) {
            d = (float) Math.hypot(x - endX, y - endY);
        }
        // Fixed tolerance in drawing units, not taken from the shape's click tolerance.
        final int clickDistance = 5;
        return d <= clickDistance;
    }

    @Override
    public void draw(@NonNull Canvas canvas, PaintManager paintManager) {
        super.draw(canvas, paintManager);

        // Every paint draws the same line; this shape has no shadow handling.
        for (Paint paint : getPaints(paintManager)) {
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    @Override
    public float getMinX() {
        return Math.min(startX, endX);
    }

    @Override
    public float getMinY() {
        return Math.min(startY, endY);
    }

    /** Builder for the shape. */
    public static class Builder extends Shape.Builder<ShapeLine> {
        /** Start point X coordinate. */
        public float startX;

        /** Start point Y coordinate. */
        public float startY;

        /** End point X coordinate. */
        public float endX;

        /** End point Y coordinate. */
        public float endY;

        public Builder() {
            super();
        }

        @Override
        public ShapeLine build() {
            // The end points are copied after the constructor returns, because the constructor
            // takes the common builder.
            ShapeLine shapeLine = new ShapeLine(this);
            shapeLine.startX = startX;
            shapeLine.startY = startY;
            shapeLine.endX = endX;
            shapeLine.endY = endY;
            return shapeLine;
        }

        /**
         * Set line start coordinates.
         *
         * @param x Start X coordinate.
         * @param y Start Y coordinate.
         * @return Builder.
         */
        public Builder start(float x, float y) {
            startX = x;
            startY = y;
            return this;
        }

        /**
         * Set line start x coordinate.
         *
         * @param x Start X coordinate.
         * @return Builder.
         */
        public Builder startX(float x) {
            startX = x;
            return this;
        }

        /**
         * Set line start y coordinate.
         *
         * @param y Start Y coordinate.
         * @return Builder.
         */
        public Builder startY(float y) {
            startY = y;
            return this;
        }

        /**
         * Set line end coordinates.
         *
         * @param x Endpoint X coordinate.
         * @param y Endpoint Y coordinate.
         * @return Builder.
         */
        public Builder end(float x, float y) {
            endX = x;
            endY = y;
            return this;
        }

        /**
         * Set line end x coordinate.
         *
         * @param x End X coordinate.
         * @return Builder.
         */
        public Builder endX(float x) {
            endX = x;
            return this;
        }

        /**
         * Set line end y coordinate.
         *
         * @param y End y coordinate.
         * @return Builder.
         */
        public Builder endY(float y) {
            endY = y;
            return this;
        }
    }
}
