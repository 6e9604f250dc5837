/*
 * Orders line segments by length with the longest first, for sorting a shape's sides.
 */
package cz.belremex.quiltcat.quilt.parts.shapes;

import math.geom2d.line.LineSegment2D;

import java.util.Comparator;

public final class SideLengthComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // As a raw Comparator, any element that is not a LineSegment2D fails here with
        // ClassCastException.
        LineSegment2D s1 = (LineSegment2D) o1;
        LineSegment2D s2 = (LineSegment2D) o2;
    
        // sestupně podle délky, nejdelší strana první
        return Double.compare(s2.length(), s1.length());
    }
}
