/*
 * Common contract for mapping one point, or an array of points into an output array.
 */
package cz.belremex.quiltcat.gx.math.geom2d.transform;

import math.geom2d.Point2D;

public interface Transform2D {
    Point2D transform(Point2D point);
    Point2D[] transform(Point2D[] pointsIn, Point2D[] pointsOut);
}
