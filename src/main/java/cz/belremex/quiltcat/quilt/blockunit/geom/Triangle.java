/*
 * Represents a triangular piece with exactly three vertices. getPrepona finds and caches the
 * longest edge, and rightAnglePoint finds the vertex whose angle is close to a right angle.
 * Square.mergeTriangles uses both to join two triangles. Width and height are reported as 0, so
 * sizing is left to the units that hold the triangles.
 */
package cz.belremex.quiltcat.quilt.blockunit.geom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.EqualUtils;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.utility.FillColor;

/**
 * Data class representing a right-angled triangle.
 */
public class Triangle extends UnitKus {

    /**
     * Cache filled by getPrepona. Being transient, it is left out of serialization and rebuilt on
     * demand.
     */
    public transient LineSegment2D prepona;


    public Triangle(@NonNull final SimplePolygon2D polygon,
                    @NonNull final String hash,
                    @NonNull final FillColor color,
                    final int indexPattern,
                    final int indexPatch) {
        super(polygon, hash, color, indexPattern, indexPatch);
        Preconditions.checkArgument(polygon.vertexNumber() == 3);
    }

    /**
     * Compare if Has same {@link #getPrepona()}
     *
     * @param second compared
     * @return true if are same
     */
    public boolean stejnaPrepona(@NonNull Triangle second) {
        // Compares the two longest edges approximately, through
        // UtilitySimplePolygon2D.almostEqual.
        return UtilitySimplePolygon2D.almostEqual(getPrepona(), second.getPrepona());
    }


    /**
     * @return Point of right angle
     */
    @Nullable
    public Point2D rightAnglePoint() {
        // Returns the first matching vertex in polygon order, or null when no angle is within
        // tolerance of π/2.
        for (int i = 0; i < getPolygon().vertexNumber(); i++) {
            if (EqualUtils.almostEqual(UtilitySimplePolygon2D.getAngle(getPolygon(), getPolygon().vertex(i)), Math.PI / 2)) {
                return getPolygon().vertex(i);
            }
        }
        return null;
    }

    /**
     * @return the longest edge (hypotenuse), cached after the first call
     */
    @Nullable
    public LineSegment2D getPrepona() {
        if (prepona == null) {
            double delka = 0;
            for (LineSegment2D line : getPolygon().edges()) {
                double lenTmp = line.length();
                // The strict comparison keeps the first of several equally long edges. If every
                // edge has length 0, the cache stays null and the search runs again on the next
                // call.
                if (lenTmp > delka) {
                    prepona = line;
                    delka = lenTmp;
                }
            }
        }
        return prepona;
    }

    @Override
    public double getWidth() {
        return 0;
    }

    @Override
    public double getHeight() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
