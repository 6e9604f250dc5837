package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import org.jetbrains.annotations.Contract;

/**
 * Shape representing a drawable.
 * Drawable is drawn around its center, with its intrinsic size multiplied by the scale.
 */
public class ShapeDrawable extends Shape {

    /** Center X coordinate. */
    public int centerX;
    /** Center Y coordinate. */
    public int centerY;

    /** Drawable scale. */
    public float scale;
    /** Drawable displayed when shape is drawn. */
    public Drawable drawable;

    /** Bounds of the {@link #drawable}, used for hit testing and minimum coordinates. */
    public Rect bounds;

    /**
     * Create new Shape Drawable.
     *
     * @param builder Shape builder.
     */
    public ShapeDrawable(@NonNull Builder builder) {
        super(builder);
        this.centerX = builder.centerX;
        this.centerY = builder.centerY;
        this.drawable = builder.drawable;
        // Bounds are read from the drawable given to the builder, and again when the drawable is
        // replaced; hit testing and the minimum coordinates use this rectangle.
        this.bounds = drawable.getBounds();
        this.scale = builder.scale;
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
        // Coordinates are cut to int before the test.
        return bounds.contains((int) x, (int) y);
    }

    @Override
    public void draw(@NonNull Canvas canvas, PaintManager paintManager) {
        super.draw(canvas, paintManager);

        Paint[] paints = getPaints(paintManager);
        // Only the paint at index 0 gets the shadow, whether there is one paint or several.
        for (int i = 0; i < paints.length; i++) {
            Paint paint = paints[i];
            if (isShadow) {
                if (i == 0) {
                    paint.setShadowLayer(7, 10, 10, Color.BLACK);
                }
            } else {
                paint.clearShadowLayer();
            }

            // The drawn size is intrinsic size × scale × 2, centered on the shape. Example:
            // intrinsic width 24 at scale 1 gives width 48, and center X 100 gives left 76.
            int width = (int) (drawable.getIntrinsicWidth() * scale * 2);
            int height = (int) (drawable.getIntrinsicHeight() * scale * 2);
            int left = (int) (centerX - width / 2f);
            int top = (int) (centerY - height / 2f);
            drawable.setBounds(left, top, left + width, top + height);

            // Fill paints tint the drawable with the paint color; SRC_IN keeps the drawable's own
            // alpha and replaces its color. The wrapped drawable replaces the field, so later
            // draws use it. Stroke-only paints draw with whatever tint is already set.
            if (paint.getStyle() == Paint.Style.FILL || paint.getStyle() == Paint.Style.FILL_AND_STROKE) {
                int color = paint.getColor();
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, color);
                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            }
            drawable.draw(canvas);
            if (isShadow) {
                paint.clearShadowLayer();
            }
        }
    }

    @Override
    public float getMinX() {
        // Half the bounds width left of the center.
        return centerX - bounds.width() / 2f;
    }

    @Override
    public float getMinY() {
        return centerY - bounds.height() / 2f;
    }

    public void setCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public void setCenterX(int x) {
        centerX = x;
    }

    public void setCenterY(int y) {
        centerY = y;
    }

    /**
     * Changing the drawable invalidates; the center and scale setters do not.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.bounds = drawable.getBounds();
        invalidate();
    }

    /**
     * Set drawable scale.
     *
     * @param scale Shape scale.
     */
    public void setScale(float scale) {
        this.scale = scale;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("ShapeDrawable [%d,%d]", centerX, centerY);
    }

    /** Builder for the shape. */
    public static class Builder extends Shape.Builder<ShapeDrawable> {
        /** Center X. */
        public int centerX;
        /** Center Y. */
        public int centerY;
        /** Drawable. */
        public Drawable drawable;
        /** Drawable scale. */
        public float scale = 1;

        public Builder() {
            super();
        }

        @Override
        public ShapeDrawable build() {
            // Center must not be negative, and a drawable is required. A null returned by the
            // resource overload is rejected here.
            if (this.centerX < 0) {
                throw new IllegalArgumentException("centerX must be positive");
            }
            if (this.centerY < 0) {
                throw new IllegalArgumentException("centerY must be positive");
            }
            if (this.drawable == null) {
                throw new IllegalArgumentException("drawable must be set");
            }
            return new ShapeDrawable(this);
        }

        /**
         * Set drawable.
         *
         * @param drawable Drawable.
         * @return Builder.
         */
        public Builder drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        /**
         * Set drawable.
         *
         * @param context Context.
         * @param id      Resource id.
         * @return Builder.
         */
        public Builder drawable(Context context, @DrawableRes int id) {
            this.drawable = AppCompatResources.getDrawable(context, id);
            return this;
        }

        public Builder center(int x, int y) {
            centerX = x;
            centerY = y;
            return this;
        }

        public Builder centerX(int x) {
            centerX = x;
            return this;
        }

        public Builder centerY(int y) {
            centerY = y;
            return this;
        }

        /**
         * Set shape scale. Shape is drawn with scale, multiplied to size.
         *
         * @param scale Shape scale.
         * @return Builder.
         */
        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }
    }
}
