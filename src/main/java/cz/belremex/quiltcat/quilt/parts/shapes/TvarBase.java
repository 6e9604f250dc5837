/*
 * Common base of the shape classes. It stores the vertices of a bounded polygon and supplies the
 * TRESHOLD tolerance, a test that all sides have equal length, and a helper that finds the
 * endpoint two segments share.
 */
package cz.belremex.quiltcat.quilt.parts.shapes;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.utility_old.UtilityMath;

import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.TestOnly;

public abstract class TvarBase extends SimplePolygon2D {
    /**
     * Tolerance for the approximate comparisons of side lengths and angles.
     */
    protected static final double TRESHOLD = 0.00001;
    
    public TvarBase(@NonNull SimplePolygon2D spoligon) {
        // Copying vertices from the complement of an unbounded polygon means subclasses start from
        // the bounded form of the shape.
        super((spoligon.isBounded() ? spoligon : spoligon.complement()).vertices());
        Preconditions.checkNotNull(spoligon);
    }
    
    @TestOnly
    @Nullable
    public static Point2D commonPoint(@NonNull LineSegment2D segment1, @NonNull LineSegment2D segment2) {
        Preconditions.checkNotNull(segment1);//@TODO dopsat ty ostatní Preconditions
        Preconditions.checkNotNull(segment2);
        // Tries endpoint pairings in a fixed order (first-last, first-first, last-first,
        // last-last) and returns the first match. Segments that share both ends yield segment1's
        // first point, and segments with no common end yield null.
        if (segment1.firstPoint()
                    .equals(segment2.lastPoint()))
            return segment1.firstPoint();
        
        if (segment1.firstPoint()
                    .equals(segment2.firstPoint()))
            return segment1.firstPoint();
        
        if (segment1.lastPoint()
                    .equals(segment2.firstPoint()))
            return segment1.lastPoint();
        
        if (segment1.lastPoint()
                    .equals(segment2.lastPoint()))
            return segment1.lastPoint();
        
        return null;
    }
    
    /**
     * rovnostranní trojúhelník nebo kosočtverec
     */
    public boolean isEquilateral() {
        // Sides must match within TRESHOLD. With zero edges, sides[0] throws.
        LineSegment2D[] sides = this.edges()
                                    .toArray(new LineSegment2D[0]);
        // The first side is the reference length. The loop returns false at the first later side
        // that differs from it by more than TRESHOLD.
        double length = sides[0].length();
        for (int i = 1; i < this.edges()
                                .size(); i++) {
            LineSegment2D comparedSide = sides[i];
            if (!UtilityMath.equals(comparedSide.length(), length, TRESHOLD)) return false;
        }
        return true;
    }
}
