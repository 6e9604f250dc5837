/*
 * Holds what every quilt piece shares: its polygon outline, a hash, a fill color and two indices,
 * all fixed at construction. Subclasses add the shape rules and define width and height. Block
 * units combine the pieces' hashes and colors into their own hashes and drawing.
 */
package cz.belremex.quiltcat.quilt.blockunit.geom;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.Collection;

public abstract class UnitKus {

    @NonNull
    public final SimplePolygon2D polygon;
    @NonNull
    public final String hash;
    @NonNull
    public final FillColor fillColor;
    public final int indexPattern;
    public final int indexPatch;

    public UnitKus(@NonNull final SimplePolygon2D polygon,
                   @NonNull final String hash,
                   @NonNull final FillColor color,
                   final int indexPattern,
                   final int indexPatch) {
        // Polygon and hash must be non-null or a NullPointerException is thrown; only color may be
        // null.
        Preconditions.checkNotNull(polygon);
        Preconditions.checkNotNull(hash);

        this.polygon = polygon;
        this.hash = hash;
        // a missing color falls back to a default one
        this.fillColor = color == null ? new FillColor.Builder(0).build() : color;
        this.indexPattern = indexPattern;
        this.indexPatch = indexPatch;
    }

    public final Collection<LineSegment2D> getEdges() {
        return getPolygon().edges();
    }

    @NonNull
    public final SimplePolygon2D getPolygon() {
        return polygon;
    }

    /**
     * Unlike the other getters this one is not final, so subclasses may override it.
     */
    @NonNull
    public String getHash() {
        return hash;
    }

    @NonNull
    public final FillColor getFillColor() {
        return fillColor;
    }

    public abstract double getWidth();

    public abstract double getHeight();

    @NonNull
    @Override
    public String toString() {
        // The null checks and the catch keep this usable in crash logs. A failure is recorded to
        // Crashlytics and the exception message is returned instead.
        try {
            final String shapeString = polygon != null ? polygon.toString() : "NULL";
            final String colorString = fillColor != null ? fillColor.toString() : "NULL";
            return "polygon:" + shapeString + " color:" + colorString + " index pattern " + indexPattern + " indexPatch " + indexPatch;
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
            return e.getMessage();
        }
    }

}
