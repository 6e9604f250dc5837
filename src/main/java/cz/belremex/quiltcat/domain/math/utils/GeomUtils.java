package cz.belremex.quiltcat.domain.math.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.curve.ContinuousCurve2D;
import math.geom2d.line.AbstractLine2D;
import math.geom2d.line.LinearShape2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.LinearCurve2D;
import math.geom2d.polygon.SimplePolygon2D;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GeomUtils {
	/**
	 * Zjistí, zda se dané dva obdélníky překrývají.
	 */
	public static boolean intersect(@NonNull Box2D left, @NonNull Box2D right) {
		// Boxes that only touch do not overlap, because the comparisons use <=. For example, one
		// box ending at x = 2 and another starting at x = 2 give false.
		return !(left.getMaxX() <= right.getMinX() || right.getMaxX() <= left.getMinX() || left.getMaxY() <= right.getMinY() || right.getMaxY() <= left.getMinY());
	}

	/**
	 * Tests every edge of polygon1 against every edge of polygon2. Each point is added once, as
	 * decided by Point2D.equals, in the order the pairs are visited.
	 */
	public static Collection<Point2D> intersect(LinearCurve2D polygon1, LinearCurve2D polygon2) {
		ArrayList<Point2D> vysl = new ArrayList<Point2D>();
		for (LineSegment2D segment2D : polygon1.edges()) {
			AbstractLine2D lineSegments2D = segment2D;
			for (LineSegment2D segment2D2 : polygon2.edges()) {
				Point2D interseection = lineSegments2D.intersection(segment2D2);
				if (interseection != null) {
					if (!vysl.contains(interseection)) {
						vysl.add(interseection);
					}
				}
			}
		}
		return vysl;
	}

	/**
	 * Segments are equal if they match in either direction.
	 */
	public static boolean equals(@NonNull LineSegment2D first, @NonNull LineSegment2D second) {
		if (first.equals(second)) {
			return true;
		} else if (first.reverse().equals(second)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Definice kolizní úsečky a polygonu v rámci testování vygenerovaného pateru na potenciální kolize
	 *
	 * @param edge
	 * @param polygon
	 * @param experimental
	 */
	public static boolean isIntersecting(@NonNull LineSegment2D edge, @NonNull SimplePolygon2D polygon, boolean experimental) {
		Collection ints = polygon.getRing().intersections(edge);
		if (experimental) {
			if (ints.size() == 1) {
				return false;
			}
			if (ints.size() == 2) { // Edge i aktuální rámeček mají kolineární strany
				// Assumes intersections returns Point2D elements; anything else fails this cast.
				Point2D[] parusniky = (Point2D[]) ints.toArray(new Point2D[ints.size()]);
				LineSegment2D kontrolovanyRamecek = new LineSegment2D(parusniky[0], parusniky[1]);
				kontrolovanyRamecek.reverse();
				boolean kolinearniStrana = false;
				for (LineSegment2D lineSegment2D : polygon.edges()) {
					// This equals ignores direction, so the order of the two points does not
					// matter.
					if (equals(lineSegment2D, kontrolovanyRamecek)) {
						kolinearniStrana = true;
						break;
					}
				}
				if (kolinearniStrana) {
					return false;
				}
			}
		}
		// In experimental mode, three or more points, or two points not forming an edge, still
		// count as a collision.
		return ints.size() > 0 ? true : false;
	}

	/**
	 * Definice kolizního polygonu v rámci testování vygenerovaného pateru na potenciální kolize.
	 *
	 * @param polygon1 patern
	 * @param polygon2
	 */
	@Deprecated
	public static boolean isIntersectingNefunguje(@NonNull SimplePolygon2D polygon1, @NonNull SimplePolygon2D polygon2) {
		Box2D polygon1BoundingBox = polygon1.boundingBox();
		Box2D polygon2BoundingBox = polygon2.boundingBox();
		// test rozsahů ohraničujících obdélníků
		if (polygon1BoundingBox.getMaxX() <= polygon2BoundingBox.getMinX()) {
			return false;
		}
		if (polygon2BoundingBox.getMaxX() < polygon1BoundingBox.getMinX()) {
			return false;
		}
		if (polygon1BoundingBox.getMaxY() < polygon2BoundingBox.getMinY()) {
			return false;
		}
		if (polygon2BoundingBox.getMaxY() < polygon1BoundingBox.getMinY()) {
			return false;
		}

		for (LineSegment2D ramecekRamecku : polygon2.edges()) {
			polygon1.getRing().intersections(ramecekRamecku).size();
		}

		for (LineSegment2D edge1 : polygon1.edges()) {
			polygon2.getRing().intersections(edge1);
			for (LineSegment2D edge2 : polygon2.edges()) {
				Point2D prusecik = edge1.intersection(edge2);
				if (prusecik != null) {
					if (!Double.valueOf(polygon1.distance(prusecik)).equals(0.0)) {
						return true;
					}
					if (!Double.valueOf(polygon2.distance(prusecik)).equals(0.0)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Vrací true, pokud mají úsečky společný krajní bod.
	 *
	 * @param first
	 * @param second
	 * @return
	 */
	public static boolean lineSegmentsHaveCommonEndpoint(@NonNull LineSegment2D first, @NonNull LineSegment2D second) {
		// All four endpoint pairs are checked, so the direction of either segment does not matter.
		if (first.firstPoint().equals(second.firstPoint())) {
			return true;
		}
		if (first.firstPoint().equals(second.lastPoint())) {
			return true;
		}
		if (first.lastPoint().equals(second.firstPoint())) {
			return true;
		}
		if (first.lastPoint().equals(second.lastPoint())) {
			return true;
		}
		return false;
	}

	/**
	 * Draws the closed outline of the polygon on an Android canvas: filled or stroked as the paint
	 * says. The polygon is in canvas coordinates.
	 */
	public static void draw(@NonNull SimplePolygon2D polygon, @NonNull Canvas canvas, @NonNull Paint paint) {
		canvas.drawPath(asPath(polygon), paint);
	}

	/**
	 * The closed outline of the polygon as an Android path.
	 */
	@NonNull
	public static Path asPath(@NonNull SimplePolygon2D polygon) {
		Path path = new Path();
		boolean first = true;
		for (Point2D vertex : polygon.vertices()) {
			if (first) {
				path.moveTo((float) vertex.x(), (float) vertex.y());
				first = false;
			} else {
				path.lineTo((float) vertex.x(), (float) vertex.y());
			}
		}
		path.close();
		return path;
	}

	/**
	 * The curve as an open Android path from its first to its last point (a straight curve as one
	 * line, any other through 16 steps).
	 */
	@NonNull
	public static Path asPath(@NonNull ContinuousCurve2D curve) {
		Path path = new Path();
		Point2D start = curve.firstPoint();
		path.moveTo((float) start.x(), (float) start.y());
		if (curve instanceof LinearShape2D) {
			Point2D end = curve.lastPoint();
			path.lineTo((float) end.x(), (float) end.y());
		} else {
			for (Point2D vertex : curve.asPolyline(16).vertices()) {
				path.lineTo((float) vertex.x(), (float) vertex.y());
			}
		}
		return path;
	}

	/**
	 * A copy of the polygon without the vertices that add nothing to its shape: a vertex closer than
	 * tolerance to the vertex kept before it, or closer than tolerance to the line between its
	 * neighbours. The order and orientation of the other vertices stay.
	 */
	@NonNull
	public static SimplePolygon2D simplify(@NonNull SimplePolygon2D polygon, double tolerance) {
		List<Point2D> points = new ArrayList<>(polygon.vertices());
		boolean removed = true;
		while (removed && points.size() > 3) {
			removed = false;
			for (int i = 0; i < points.size() && points.size() > 3; i++) {
				Point2D previous = points.get((i + points.size() - 1) % points.size());
				Point2D current = points.get(i);
				Point2D next = points.get((i + 1) % points.size());
				if (current.distance(previous) < tolerance
						|| new LineSegment2D(previous, next).distance(current) < tolerance) {
					points.remove(i);
					removed = true;
					i--;
				}
			}
		}
		return new SimplePolygon2D(points);
	}
}
