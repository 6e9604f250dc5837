/*
 * Describes one part before rendering: a polygon, its fill color or tiled bitmap, and an optional
 * border with its own color and width. Instances come from the nested Builder, which requires a
 * polygon and a color. The polygon, colors and border width are final, while the bitmap, its scale
 * and the border and fill flags stay public and can change after building.
 */
package cz.belremex.quiltcat.domain.usecase.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Verify;

import math.geom2d.polygon.SimplePolygon2D;

import org.jetbrains.annotations.Contract;

public class QxBitmapPart {
    public final SimplePolygon2D polygon;
    public final int color;
    public final int borderColor;
    public final int borderWidth;
    /**
     * Null means the fill uses only the color; a set bitmap becomes a repeating shader in
     * PaintBuilder.
     */
    public Bitmap bitmap;
    public float bitmapScale;
    /**
     * border enables a stroke paint and fill enables a fill paint when parts are mapped for
     * drawing; by default only the fill is drawn.
     */
    public boolean border = false;
    public boolean fill = true;

    public QxBitmapPart(Builder builder) {
        polygon = builder.polygon;
        color = builder.color;
        borderWidth = builder.borderWidth;
        bitmap = builder.bitmap;
        bitmapScale = builder.bitmapScale;
        border = builder.border;
        fill = builder.fill;
        borderColor = builder.borderColor;
    }

    @Contract(pure = true, value = " -> new")
    public static @NonNull Builder builder() {
        return new Builder();
    }

    public @Nullable Bitmap getBitmap() {
        return bitmap;
    }

    public float getBitmapScale() {
        return bitmapScale;
    }

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * Widens the int border width to float for Paint.setStrokeWidth.
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    public int getColor() {
        return color;
    }

    public SimplePolygon2D getPolygon() {
        return polygon;
    }

    /**
     * Anti-aliasing and dithering are not stored; both getters always return true.
     */
    public boolean isAntiAlias() {
        return true;
    }

    public boolean isBorder() {
        return border;
    }

    public boolean isDither() {
        return true;
    }

    public boolean isFill() {
        return fill;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmapScale(float bitmapScale) {
        this.bitmapScale = bitmapScale;
    }

    public static class Builder {
        public SimplePolygon2D polygon;
        public Bitmap bitmap;
        /**
         * Integer.MIN_VALUE marks a color as unset; borderColor uses the same marker, but build
         * checks only color.
         */
        public int color = Integer.MIN_VALUE;
        public int borderColor = Integer.MIN_VALUE;
        public int borderWidth = 0;
        public float bitmapScale = 1;
        public boolean border = false;
        public boolean fill = true;

        public Builder bitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder bitmapScale(float bitmapScale) {
            this.bitmapScale = bitmapScale;
            return this;
        }

        public Builder borderColor(@ColorInt int color) {
            this.borderColor = color;
            return this;
        }

        public Builder borderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        /**
         * Throws VerifyException when polygon is missing or color was never set; every other field
         * keeps its default.
         */
        public @NonNull QxBitmapPart build() {
            Verify.verify(polygon != null, "polygon is not set");
            Verify.verify(color != Integer.MIN_VALUE, "color is not set");
            return new QxBitmapPart(this);
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder isBorder(boolean border) {
            this.border = border;
            return this;
        }

        public Builder isFill(boolean fill) {
            this.fill = fill;
            return this;
        }

        public Builder polygon(@NonNull SimplePolygon2D polygon) {
            this.polygon = polygon;
            return this;
        }
    }

}
