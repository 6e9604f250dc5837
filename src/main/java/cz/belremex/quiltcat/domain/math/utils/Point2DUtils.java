/*
 * Tests whether three points lie on one straight line, using exact floating-point comparisons with
 * no tolerance.
 */
package cz.belremex.quiltcat.domain.math.utils;

import math.geom2d.Point2D;

public class Point2DUtils {
	public static boolean inLine(Point2D p1, Point2D p2, Point2D p3) {

		// When p1 and p3 share x, the line is vertical; p2 must have that exact x.
		if (p1.getX() == p3.getX()) {
			if (p2.getX() == p3.getX()) {
				return true;
			} else {
				return false;
			}
		} else if (p1.getY() == p3.getY()) {
			if (p2.getY() == p3.getY()) {
				return true;
			} else {
				return false;
			}
		} else {
			// Cross-multiplied slopes, e.g. (0,0),(1,1),(2,2): (-2)(-1)=2 on both sides, so true.
			if ((p1.getX() - p3.getX()) * (p2.getY() - p3.getY()) == (p1.getY() - p3.getY()) * (p2.getX() - p3.getX())) {
				return true;

			} else {
				return false;
			}

		}
	}

}
