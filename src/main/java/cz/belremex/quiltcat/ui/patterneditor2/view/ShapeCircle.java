package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

/** Shape representing a circle. */
public class ShapeCircle extends Shape {

    /** Center X coordinate. */
    public float centerX;
    /** Center Y coordinate. */
    public float centerY;
    /** Radius. */
    public float radius;

    /**
     * Scale of circle. Circle is drawn with the radius, multiplied by this value, while actual radius does not
     * change.
     */
    public float scale = 1;

    /**
     * Create new Circle.
     *
     * @param builder Shape builder.
     */
    public ShapeCircle(@NonNull Builder builder) {
        // Only center and radius come from the builder; the display scale always starts at 1,
        // whatever was used to build.
        super(builder);
        this.centerX = builder.centerX;
        this.centerY = builder.centerY;
        this.radius = builder.radius;
    }

    /**
     * Get builder for the shape. Allows to build complex shape, with fields not available in the common {@link
     * Shape.Builder}.
     *
     * @return Builder.
     */
    @Contract(" -> new")
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final boolean containsPoint(float x, float y) {
        // Compares squared distances, so no square root is needed, and points exactly on the edge
        // count as inside. It uses the stored radius, not radius * scale, so the hit area ignores
        // the display scale. Example: center (10,10), radius 5, point (13,14) gives 9 + 16 = 25 <=
        // 25, a hit.
        return Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2) <= Math.pow(radius, 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, PaintManager paintManager) {
        super.draw(canvas, paintManager);

        Paint[] paints = getPaints(paintManager);
        boolean shadowDone = false;
        // With several paints only the first one gets the shadow, so a fill and stroke pair casts
        // one shadow, not two. With a single paint, that paint gets it.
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
            // The drawn radius is scaled: radius 20 with scale 1.5 draws a circle of radius 30.
            canvas.drawCircle(centerX, centerY, radius * scale, paint);
            if (isShadow) {
                // The shadow is cleared after each draw so the paint does not keep it for later
                // drawing.
                paint.clearShadowLayer();
            }
        }
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getDiameter() {
        return radius * 2;
    }

    @Override
    public float getMinX() {
        // Uses the unscaled radius, like the hit test.
        return getCenterX() - getRadius();
    }

    @Override
    public float getMinY() {
        return getCenterY() - getRadius();
    }

    public float getRadius() {
        return radius;
    }

    public void setCenter(float x, float y) {
        this.centerX = x;
        this.centerY = y;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    /**
     * The diameter is halved into the radius, so 30 gives radius 15.
     */
    public void setDiameter(float diameter) {
        Timber.d("ShapeCircle.setDiameter diameter=%f", diameter);
        setRadius(diameter / 2);
    }

    public void setRadius(float radius) {
        // Invalidates only on a real change, so setting the same radius again triggers no redraw.
        if (this.radius != radius) {
            this.radius = radius;
            invalidate();
        }
    }

    /**
     * Set circle scale. Circle is drawn with the scale, multiplied to radius.
     *
     * @param scale Display scale.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public String toString() {
        // Falls back to the default text if formatting throws, so logging a shape cannot fail.
        try {
            return String.format("ShapeCircle [%f,%f]r=%f", centerX, centerY, radius);
        } catch (Exception e) {
            Timber.e(e, "ShapeCircle.toString");
            return super.toString();
        }

    }

    /** Builder for the shape. */
    public static class Builder extends Shape.Builder<ShapeCircle> {
        /** Center X coordinate. */
        public float centerX;
        /** Center Y coordinate. */
        public float centerY;
        /** Radius. */
        public float radius;

        @Override
        public ShapeCircle build() {
            // Negative center or radius is rejected; zero passes all three checks.
            if (centerX < 0) {
                throw new IllegalArgumentException("centerX must be positive");
            }
            if (centerY < 0) {
                throw new IllegalArgumentException("centerY must be positive");
            }
            if (radius < 0) {
                throw new IllegalArgumentException("radius must be positive");
            }
            return new ShapeCircle(this);
        }

        public Builder center(float x, float y) {
            centerX = x;
            centerY = y;
            return this;
        }

        public Builder centerX(float x) {
            centerX = x;
            return this;
        }

        public Builder centerY(float y) {
            centerY = y;
            return this;
        }

        /**
         * Set radius of circle.
         *
         * @param radius Radius of the circle.
         * @return Builder.
         */
        public Builder radius(float radius) {
            this.radius = radius;
            return this;
        }
    }
}
