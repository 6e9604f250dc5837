/*
 * Holds one part ready for drawing: its polygon in pixel coordinates and the keys of its stroke
 * and fill paints in the referenced PaintManager.
 */
package cz.belremex.quiltcat.domain.usecase.bitmap;

import androidx.annotation.NonNull;

import com.google.common.base.Verify;

import math.geom2d.polygon.SimplePolygon2D;

public final class PartInternal {

    public final PaintManager paintManager;
    /**
     * Paint keys are looked up in paintManager; 0, the builder default, marks a paint that is
     * absent, and drawing skips it.
     */
    public final int strokePaint;
    public final int fillPaint;
    public final SimplePolygon2D polygon;

    public PartInternal(PartInternalBuilder builder) {
        this.paintManager = builder.paintManager;
        this.polygon = builder.polygon;
        this.strokePaint = builder.strokePaint;
        this.fillPaint = builder.fillPaint;
    }

    /**
     * build uses Verify to check that polygon and paintManager were set and throws VerifyException
     * otherwise; the paint keys may stay unset.
     */
    public static class PartInternalBuilder {
        public PaintManager paintManager;
        public SimplePolygon2D polygon;
        public int strokePaint = 0;
        public int fillPaint = 0;


        public PartInternal build() {
            Verify.verify(polygon != null, "polygon is not set");
            Verify.verify(paintManager != null, "paintManager is not set");
            return new PartInternal(this);
        }

        public PartInternalBuilder paintFill(int paint) {
            this.fillPaint = paint;
            return this;
        }

        public PartInternalBuilder paintStroke(int paint) {
            this.strokePaint = paint;
            return this;
        }

        public PartInternalBuilder paints(PaintManager paintManager) {
            this.paintManager = paintManager;
            return this;
        }

        public PartInternalBuilder polygon(@NonNull SimplePolygon2D polygon) {
            this.polygon = polygon;
            return this;
        }
    }

}
