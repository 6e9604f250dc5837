/*
 * Builds an Android Paint step by step and computes a hash of its settings, which callers use as a
 * key for sharing paints. Each setter changes the one Paint held by the builder and returns the
 * builder for chaining. build hands out that same Paint, so later setter calls still change it.
 */
package cz.belremex.quiltcat.domain.usecase.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import timber.log.Timber;

public class PaintBuilder {

    public Paint paint;
    public float bitmapScale;

    public PaintBuilder() {
        this.paint = new Paint();
        this.bitmapScale = 1;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }


    public PaintBuilder alpha(int alpha) {
        this.paint.setAlpha(alpha);
        return this;
    }

    public PaintBuilder antiAlias(boolean aa) {
        this.paint.setAntiAlias(aa);
        return this;
    }

    /**
     * A null bitmap leaves the shader unset. A scale of zero or below is drawn at 1, though
     * bitmapScale keeps the value as passed and so still enters the hash. Otherwise each side is
     * scaled and truncated, e.g. a 200×100 bitmap at 0.5 gives 100×50, and the shader repeats it
     * in both directions.
     */
    public PaintBuilder bitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return this;
        }

        this.bitmapScale = scale;
        if (scale <= 0) {
            Timber.w("scale is out of range (0,1) %s", scale);
            scale = 1;
        }

        Bitmap bitmapToUse;
        if (scale != 1) {
            int bitmapWidth = (int) (bitmap.getWidth() * scale);
            int bitmapHeight = (int) (bitmap.getHeight() * scale);
            bitmapToUse = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
        } else {
            bitmapToUse = bitmap;
        }
        BitmapShader b = new BitmapShader(bitmapToUse, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.paint.setShader(b);

        return this;
    }

    @NonNull
    public Paint build() {
        return paint;
    }

    public PaintBuilder color(int color) {
        this.paint.setColor(color);
        return this;
    }

    public PaintBuilder dither(boolean dither) {
        this.paint.setDither(dither);
        return this;
    }

    /**
     * Folds color, style, stroke width, alpha, anti-alias, dither, the shader's hash code and
     * bitmap scale into one int with the usual 17/31 scheme. Builders whose settings and shader
     * hash codes are equal therefore give the same key.
     */
    @NonNull
    public int getHash() {
        int result = 17;
        result = 31 * result + paint.getColor();
        result = 31 * result + paint.getStyle().ordinal();
        result = 31 * result + Float.floatToIntBits(this.paint.getStrokeWidth());
        // filter bitmap, hinting and linear text are not part of the hash
        result = 31 * result + paint.getAlpha();
        result = 31 * result + (paint.isAntiAlias() ? 1 : 0);
        result = 31 * result + (paint.isDither() ? 1 : 0);
        result = 31 * result + (paint.getShader() != null ? paint.getShader().hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(bitmapScale);

        return result;
    }

    /**
     * Replaces the held Paint outright, dropping every setting made before.
     */
    public PaintBuilder paint(Paint paint) {
        this.paint = paint;
        return this;
    }

    public PaintBuilder strokeWidth(float width) {
        this.paint.setStrokeWidth(width);
        return this;
    }

    public PaintBuilder style(Paint.Style style) {
        this.paint.setStyle(style);
        return this;
    }

}
