/*
 * Static geometry helpers with no state, built on the library's segment, box and polygon types.
 * They cover segment equality in either direction, box overlap, segment–polygon and
 * polygon–polygon intersection tests, shared-endpoint checks, and collecting the crossings between
 * two polylines. The segment–polygon test reuses the direction-free equality to spot a segment
 * that lies along a polygon edge.
 */
package cz.belremex.quiltcat.gx.math.utils;

import androidx.annotation.NonNull;

import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.LinearCurve2D;
import math.geom2d.polygon.SimplePolygon2D;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class GeomUtils {


    /**
     * Segments match either as stored or with one reversed, so A–B equals B–A.
     */
    public static boolean equals(@NonNull LineSegment2D s1, @NonNull LineSegment2D s2) {
        if(s1.equals(s2)){
            return true;
        }
        return s1.reverse().equals(s2);
    }

    public static boolean intersect(@NonNull Box2D b1, @NonNull Box2D b2) {
        // Because the checks use <=, boxes that only touch count as apart: x ranges [0,1] and
        // [1,2] return false here.
        if (b1.getMaxX() <= b2.getMinX()) {
            return false;
        }
        if (b2.getMaxX() <= b1.getMinX()) {
            return false;
        }
        if (b1.getMaxY() <= b2.getMinY()) {
            return false;
        }
        if (b2.getMaxY() <= b1.getMinY()) {
            return false;
        }

        return true;
    }

    public static boolean isIntersecting(@NonNull LineSegment2D lineSegment, @NonNull SimplePolygon2D polygon, boolean checkEdges){
        // These are the points where the segment meets the polygon's boundary ring; without
        // checkEdges, any such point counts as intersecting.
        Collection<Point2D> intersections = polygon.getRing().intersections(lineSegment);
        if(checkEdges) {
            int iSections = intersections.size();
            // A single boundary hit is not counted as intersecting.
            if (iSections == 1) {
                return false;
            }
            // The chord between the two hits is compared with each edge in both directions; a
            // match means the segment runs along that edge, which gives false.
            if (iSections == 2) {
                Point2D[] arr = new Point2D[intersections.size()];
                intersections.toArray(arr);
                LineSegment2D chord = new LineSegment2D(arr[0], arr[1]);
                chord.reverse();
                for (LineSegment2D e : polygon.edges()) {
                    if (equals(e, chord)) {
                        return false;
                    }
                }
            }
        }

        // Zero hits give false, even for a segment lying wholly inside the polygon.
        return intersections.size() > 0;
    }

    @Deprecated
    public static boolean isIntersectingNefunguje(@NonNull SimplePolygon2D p1, @NonNull SimplePolygon2D p2){

        //Check the min and max coordinates of the two polygons

        Box2D b1 = p1.boundingBox();
        Box2D b2 = p2.boundingBox();

        if (b1.getMaxX() <= b2.getMinX()) {
            return false;
        }
        if (b2.getMaxX() < b1.getMinX()) {
            return false;
        }
        if (b1.getMaxY() < b2.getMinY()) {
            return false;
        }
        if (b2.getMaxY() < b1.getMinY()) {
            return false;
        }

        for (LineSegment2D s2 : p2.edges()) {
            p1.getRing().intersections(s2).size();
        }


        Collection<LineSegment2D> p1Edges = p1.edges();

        Iterator<LineSegment2D> it = p1Edges.iterator();

        while(it.hasNext()) {

            LineSegment2D s1 = it.next();

            p2.getRing().intersections(s1);

            // Returns true at the first crossing whose point lies at a non-zero distance from
            // either polygon.
            for (LineSegment2D s2: p2.edges()) {

                Point2D p = s1.intersection(s2);
                if (p != null){

                    if (!Double.valueOf(p1.distance(p)).equals(0.0)){
                        return true;
                    }

                    if (!Double.valueOf(p2.distance(p)).equals(0.0)){
                        return true;
                    }

                }
            }
        }


        return false;
    }

    public static boolean lineSegmentsHaveCommonEndpoint(@NonNull LineSegment2D p, @NonNull LineSegment2D m){
        // All four endpoint pairings are compared with Point2D.equals, so segment direction does
        // not matter.
        return p.firstPoint().equals(m.firstPoint()) ||
                p.firstPoint().equals(m.lastPoint()) ||
                p.lastPoint().equals(m.firstPoint()) ||
                p.lastPoint().equals(m.lastPoint());

    }

    public static Collection<Point2D> intersect(LinearCurve2D lc1, LinearCurve2D lc2){
        Collection<Point2D> col = new ArrayList<>();

        for (LineSegment2D s1 : lc1.edges()) {

            for (LineSegment2D s2 : lc2.edges()) {
                Point2D intersection = s1.intersection(s2);
                // A null result means the two edges do not meet. The contains check drops repeats,
                // such as a vertex shared by adjacent edges, but it scans the whole list each
                // time.
                if(intersection != null && !col.contains(intersection)){
                    col.add(intersection);
                }
            }
        }

        return col;
    }

}
