/*
 * Static geometry helpers built on javaGeom's SimplePolygon2D, LineSegment2D and Point2D, used by
 * pattern-editor pieces and lines. Most point comparisons go through equalPoints, almostEqual and
 * isEndPoint, which treat points closer than 0.0001 as the same, so crossings that only touch a
 * segment end are ignored. Vertex angles come from Neighbourhood, built by neighborhoodOfVertex or
 * by wrapped getVertex lookups and used by getAngle, getAngles and stripPolygon. offsetShape calls
 * offsetCorner once per vertex to build a seam outline. The remaining methods normalise a
 * polygon's rotation or starting vertex, or convert it to and from a '|'-separated string.
 */
package cz.belremex.quiltcat.gx.math.utils;

import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import math.geom2d.AffineTransform2D;
import math.geom2d.Angle2D;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.line.StraightLine2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.ui.patterneditor.controlers.LineControler;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PieceControler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MessageBuilder;

public class UtilitySimplePolygon2D {
    public static final int HORIZONTAL = 0;
    @Orientation
    public static final int VERTICAL = 1;

    @Nullable
    public static Point2D offsetCorner(double v, double v1, double v2, double v3, double v4, double v5, double v6) {
        // (v,v1) is the previous vertex, (v2,v3) the corner and (v4,v5) the next vertex; v6 is the
        // offset distance. Both lengths are rounded through float.
        double dx0 = v2 - v;
        double dy0 = v3 - v1;
        double len1 = (float) Math.sqrt(dx0 * dx0 + dy0 * dy0);
        double dx1 = v4 - v2;
        double dy1 = v5 - v3;
        double len2 = (float) Math.sqrt(dx1 * dx1 + dy1 * dy1);
        // A zero-length edge has no direction to offset along, so no corner is produced and
        // offsetShape skips this vertex.
        if ((len1 < 0.0000000001) || (len2 < 0.0000000001)) {
            return null;
        }
        double sc1 = v6 / len1, sc2 = v6 / len2;
        // (dy,-dx) is the edge direction turned a quarter-turn clockwise. With counterclockwise
        // vertices and y pointing up, a positive distance moves the edge outward. Example: prev
        // (0,0), corner (10,0), next (10,10), distance 1 gives lines y=-1 and x=11, which meet at
        // (11,-1).
        double Nx1 = dy0 * sc1, Ny1 = -dx0 * sc1;
        double Xt1 = v + Nx1, Xt2 = v2 + Nx1;
        double Yt1 = v1 + Ny1, Yt2 = v3 + Ny1;
        double Nx2 = dy1 * sc2, Ny2 = -dx1 * sc2;
        double Xt4 = v4 + Nx2, Xt3 = v2 + Nx2;
        double Yt4 = v5 + Ny2, Yt3 = v3 + Ny2;
        // If both shifted edges end at the same point, the edges were collinear and their line
        // intersection is undefined, so that shared point is used directly.
        if (EqualUtils.almostEqual(Xt2, Xt3) && EqualUtils.almostEqual(Yt2, Yt3)) {
            return new Point2D(Xt2, Yt2);
        } else {
            return StraightLine2D.getIntersection(new Point2D(Xt1, Yt1), new Point2D(Xt2, Yt2), new Point2D(Xt3, Yt3), new Point2D(Xt4, Yt4));
        }
    }


    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HORIZONTAL, VERTICAL})
    public @interface Orientation {
    }

    /**
     * True when both ends of line2 lie within 0.0001 of ends of line1, in either direction.
     */
    public static boolean almostEqual(@NonNull LineSegment2D line1, @NonNull LineSegment2D line2) {
        boolean state = isEndPoint(line1, line2.firstPoint()) && isEndPoint(line1, line2.lastPoint());
        return state;
    }

    @NonNull
    public static SimplePolygon2D createObdelnik(double x0, double y0, double x1, double y1) {
        // Both checks throw IllegalArgumentException unless the corners are strictly ordered, so a
        // zero-width or zero-height rectangle is rejected.
        Preconditions.checkArgument(x0 < x1, "x0 " + x0 + " x1 " + x1);
        Preconditions.checkArgument(y0 < y1, "y0 " + y0 + " y1" + y1);
        SimplePolygon2D polygon = new SimplePolygon2D();
        // Vertices go (x0,y0), (x0,y1), (x1,y1), (x1,y0), which is clockwise when y points up.
        polygon.addVertex(new Point2D(x0, y0));
        polygon.addVertex(new Point2D(x0, y1));
        polygon.addVertex(new Point2D(x1, y1));
        polygon.addVertex(new Point2D(x1, y0));
        return polygon;
    }

    /**
     * Format is the vertex count, then one "x:y|" per vertex. For example, the triangle
     * (0,0),(1,0),(0,1) becomes "3|0.0:0.0|1.0:0.0|0.0:1.0|".
     */
    public static String createParcelStringFromPolygon(SimplePolygon2D payLoadPieceCloneLover) {
        StringBuilder b = new StringBuilder();
        b.append(payLoadPieceCloneLover.vertices().size());
        b.append("|");
        for (Point2D point2D : payLoadPieceCloneLover.vertices()) {
            b.append(point2D.getX());
            b.append(":");
            b.append(point2D.getY());
            b.append("|");
        }
        return b.toString();
    }

    public static SimplePolygon2D createPolygonFromParcelString(String poly) {
        // String.split drops the trailing empty field after the final '|'. A shorter list or a
        // non-numeric field throws an index or NumberFormatException.
        String[] splits = poly.split("\\|");
        int velikost = Integer.parseInt(splits[0]);
        SimplePolygon2D spok = new SimplePolygon2D();
        // Only the count from the first field is read. Extra fields beyond it are ignored.
        for (int i = 0; i < velikost; i++) {
            String[] dimensions = splits[i + 1].split(":");
            double xx = Double.parseDouble(dimensions[0]);
            double yy = Double.parseDouble(dimensions[1]);
            Point2D poinz = new Point2D(xx, yy);
            spok.addVertex(poinz);
        }
        return spok;
    }

    public static boolean equalPoints(@NonNull Point2D point0, @NonNull Point2D point1) {
        double distance = point0.distance(point1);
        boolean state = distance < 0.0001;
        return state;
    }

    /**
     * The first vertex within 0.0001 of point2D is used. If no vertex matches, the result is 0.
     */
    public static double getAngle(@NonNull SimplePolygon2D polygon, @NonNull Point2D point2D) {
        Preconditions.checkNotNull(polygon);
        Preconditions.checkNotNull(polygon.vertexNumber() >= 3);

        int ii = -1;
        for (int i = 0; i < polygon.vertexNumber(); i++) {
            if (almostEqual(point2D, polygon.vertex(i))) {
                ii = i;
                break;
            }
        }
        if (0 <= ii) {
            return neighborhoodOfVertex(polygon, ii).angle();
        }
        return 0;
    }

    @NonNull
    public static List<Double> getAngles(@Nullable SimplePolygon2D outPolygon) {
        Preconditions.checkNotNull(outPolygon);
        Preconditions.checkNotNull(outPolygon.vertexNumber() >= 3);

        List<Double> angles = new ArrayList<>();


        // The angles list stays index-aligned with the vertices, and the first and last vertices
        // wrap around to their neighbours.
        for (int i = 0; i < outPolygon.vertexNumber(); i++) {
            int height = i;
            Neighbourhood neighbourhood = UtilitySimplePolygon2D.neighborhoodOfVertex(outPolygon, height);
            double angle = neighbourhood.angle();
            angles.add(angle);
        }

        return angles;
    }

    /**
     * Out-of-range indices wrap by one polygon length per recursive call. With 4 vertices, -1
     * gives 3, 5 gives 1, and -6 becomes -2 and then 2. The polygon must have at least one vertex.
     */
    public static Point2D getVertex(@NonNull SimplePolygon2D polygon, int creditIndex) {
        int index = creditIndex;
        if (index < 0) {
            index = polygon.vertices().size() + index;
        }
        if (index < 0) {
            return getVertex(polygon, index);
        }
        if (index >= polygon.vertices().size()) {
            int index2 = index - polygon.vertices().size();
            return getVertex(polygon, index2);
        }
        return polygon.vertex(index);
    }

    public static List<LineControler> intersection(List<LineControler> visibleIn, LineSegment2D lineSegment2D) {
        List<LineControler> edges = new ArrayList<>();
        for (LineControler line : visibleIn) {
            Point2D point2D = line.intersection(lineSegment2D);
            boolean intersect = point2D != null;
            // Only the ends of lineSegment2D are excluded here, so a crossing at the
            // LineControler's own endpoint still counts.
            if (intersect && !isEndPoint(lineSegment2D, point2D)) {
                edges.add(line);
            }
        }

        return edges;
    }

    /**
     * For each piece, counts the edges that linePrim crosses away from both segments' ends, then
     * returns the largest count. Returns 0 for a null argument or an empty list.
     */
    public static int intersectionEdgesMax(List<PieceControler> visibleIn, LineSegment2D linePrim) {
        int max = 0;
        if (visibleIn != null && linePrim != null) {
            for (PieceControler pieceControler : visibleIn) {
                int i = 0;
                for (LineSegment2D line : pieceControler.edges()) {
                    Point2D intersection = line.intersection(linePrim);
                    if (intersection != null) {
                        if (!isEndPoint(linePrim, intersection) && !isEndPoint(line, intersection)) {
                            i++;
                        }
                    }
                }

                if (max < i) {
                    max = i;
                }
            }

        }
        return max;
    }

    /**
     * lastPoint is tested first, and firstPoint only when it does not match.
     */
    public static boolean isEndPoint(@NonNull LineSegment2D line2, @NonNull Point2D pContact) {
        Preconditions.checkNotNull(line2);
        Preconditions.checkNotNull(pContact);

        boolean state = false;
        if (equalPoints(pContact, line2.lastPoint())) {
            state = true;
        } else {
            state = equalPoints(pContact, line2.firstPoint());
        }
        return state;
    }

    public static boolean isLineIntersect(@NonNull List<? extends LineSegment2D> shape, @NonNull LineSegment2D line) {
        Preconditions.checkNotNull(shape);
        Preconditions.checkNotNull(line);

        if (shape.size() == 0) {
            return false;
        }
        // Segments that meet end-to-end at a shared vertex are skipped. A crossing that is
        // interior to either segment, such as a T-junction, returns true.
        for (LineSegment2D lineA : shape) {
            Point2D intersection = lineA.intersection(line);
            boolean isBad = intersection != null;
            if (isBad) {
                if (isEndPoint(lineA, intersection) && isEndPoint(line, intersection)) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A contained point is reported only if the polygon's ring does not also contain it. Any
     * library exception is recorded and gives false.
     */
    public static boolean isPointInPolygon(@NonNull Point2D point, @NonNull SimplePolygon2D polygon) {
        boolean insidePolygon = false;
        try {
            insidePolygon = polygon.contains(point);
            if (insidePolygon) {
                insidePolygon = polygon.getRing().contains(point);
                return !insidePolygon;
            } else {
                return insidePolygon;
            }

        } catch (Exception e) {
            Crashlytics.recordException(e);
            return false;
        }
    }

    @Nullable
    public static Neighbourhood neighborhoodOfVertex(@NonNull SimplePolygon2D polygon, int borderControlPointIndex) {
        Preconditions.checkNotNull(polygon);
        // Out-of-range indices throw IllegalArgumentException before the vertex-count check.
        Preconditions.checkArgument(borderControlPointIndex >= 0);
        Preconditions.checkArgument(borderControlPointIndex < polygon.vertices().size());

        // Fewer than three vertices cannot form a corner, so the shape is logged and null is
        // returned.
        if (polygon.vertexNumber() < 3) {
            Crashlytics.log("UtilitySimplePolygon2D", MessageBuilder.v("divny polygon ").append(polygon.toString()).toString());
            return null;
        }

        // Index 0 borrows the last vertex as its left neighbour. With 4 vertices, index 0 gives
        // (v3,v0,v1) and index 3 gives (v2,v3,v0).
        if (borderControlPointIndex == 0) {
            return new Neighbourhood(
                    polygon.vertex(polygon.vertexNumber() - 1),
                    polygon.vertex(borderControlPointIndex),
                    polygon.vertex(borderControlPointIndex + 1)
            );
        }

        if (borderControlPointIndex == (polygon.vertexNumber() - 1)) {
            return new Neighbourhood(
                    polygon.vertex(borderControlPointIndex - 1),
                    polygon.vertex(borderControlPointIndex),
                    polygon.vertex(0)
            );
        }

        return new Neighbourhood(
                polygon.vertex(borderControlPointIndex - 1),
                polygon.vertex(borderControlPointIndex),
                polygon.vertex(borderControlPointIndex + 1)
        );
    }

    public static SimplePolygon2D offsetShape(@NonNull SimplePolygon2D polygon, double seamWidth) {
        SimplePolygon2D polygonOffset = new SimplePolygon2D();

        // polySize is the last index, so the offset is built only for three or more vertices.
        // Otherwise an empty polygon is returned.
        int polySize = polygon.vertices().size() - 1;
        if (polySize > 1) {
            // p3 is the previous vertex, p2 the current corner and p4 the next one. The walk
            // starts at corner 0, with the last vertex as its predecessor.
            double p2x = polygon.vertex(0).getX();
            double p2y = polygon.vertex(0).getY();
            double p3x = polygon.vertex(polySize).getX();
            double p3y = polygon.vertex(polySize).getY();
            double p4x;
            double p4y;
            for (int i = 0; i < polySize; i++) {
                p4x = polygon.vertex(i + 1).getX();
                p4y = polygon.vertex(i + 1).getY();
                Point2D offset = offsetCorner(p3x, p3y, p2x, p2y, p4x, p4y, seamWidth);
                if (offset != null) {
                    polygonOffset.addVertex(offset);
                }
                // Shift the window one vertex forward so the next iteration handles corner i+1.
                p3x = p2x;
                p3y = p2y;
                p2x = p4x;
                p2y = p4y;
            }
            // The loop covers corners 0 to n-2. This call closes the ring at the last vertex, with
            // vertex 0 as the next point, so the output keeps the input vertex order minus skipped
            // corners.
            Point2D offset = offsetCorner(p3x, p3y, p2x, p2y, polygon.vertex(0).getX(), polygon.vertex(0).getY(), seamWidth);
            if (offset != null) {
                polygonOffset.addVertex(offset);
            }
        }
        return polygonOffset;
    }

    public static SimplePolygon2D rotateToMinArea(@NonNull SimplePolygon2D polygon, @Orientation int orientace) {
        AffineTransform2D affin;
        SimplePolygon2D affined;

        double minArea = Double.MAX_VALUE;
        SimplePolygon2D optimalPolygon = polygon;
        // Only a half-turn is searched, because a further rotation by π gives the same bounding
        // box. Strict '<' keeps the earliest angle among ties.
        for (double velikostUhlu = 0; velikostUhlu <= Math.PI; velikostUhlu += Math.PI / 180.) { //1 step is one degree
            affin = AffineTransform2D.createRotation(-velikostUhlu);
            affined = polygon.transform(affin);
            Box2D box = affined.boundingBox();
            double area = box.asRectangle().area();
            if (area < minArea) {
                optimalPolygon = affined;
                minArea = area;
            }
        }

        {
            Box2D box = optimalPolygon.boundingBox();
            // After the area search, a quarter-turn makes the long side of the box horizontal for
            // HORIZONTAL. Any other value, including VERTICAL, makes it vertical.
            switch (orientace) {
                case HORIZONTAL:
                    if (box.getHeight() > box.getWidth()) {
                        affin = AffineTransform2D.createRotation(Math.PI / 2.);
                        affined = optimalPolygon.transform(affin);
                        optimalPolygon = affined;
                    }
                    break;
                default:
                    if (box.getHeight() < box.getWidth()) {
                        affin = AffineTransform2D.createRotation(Math.PI / 2.);
                        affined = optimalPolygon.transform(affin);
                        optimalPolygon = affined;
                    }
                    break;
            }
        }//optimalizace orientac
        return optimalPolygon;
    }

    public static SimplePolygon2D rotateToMinWidth(@NonNull SimplePolygon2D polygon) {
        AffineTransform2D affin;
        SimplePolygon2D affined;

        Box2D box = polygon.boundingBox();
        // The unrotated width is the starting best. With strict '<', a polygon that no rotation
        // narrows, such as an axis-aligned square, is returned unchanged.
        double minArea = box.getWidth();
        SimplePolygon2D optimalPolygon = polygon;
        // The full turn is searched in one-degree steps, and the polygon with the smallest
        // x-extent is kept.
        for (double velikostUhlu = 0; velikostUhlu <= (Math.PI * 2.); velikostUhlu += Math.PI / 180.) { //1 step is one degree
            affin = AffineTransform2D.createRotation(velikostUhlu);
            affined = polygon.transform(affin);
            box = affined.boundingBox();
            double area = box.getWidth();
            if (area < minArea) {
                optimalPolygon = affined;
                minArea = area;
            }
        }
        return optimalPolygon;
    }


    public static SimplePolygon2D sortedPolygon(@NonNull SimplePolygon2D polygon) {
        SimplePolygon2D result = polygon;
        try {
            // The complement is taken so every rotation below is built from the bounded form.
            if (!polygon.isBounded()) {
                polygon = polygon.complement();
            }
            ArrayList<SortedEdgeLengths> sortLengths = new ArrayList<>();
            for (int a = 0; a < polygon.edgeNumber(); a++) {
                Preconditions.checkArgument(a >= 0);
                Preconditions.checkArgument(a < polygon.edges().size());

                SimplePolygon2D boundedPolygon = polygon;
                if (!boundedPolygon.isBounded()) {
                    boundedPolygon = polygon.complement();
                }
                int polygonSize = boundedPolygon.vertices().size();
                List<Point2D> pointers = new ArrayList<>(polygonSize);
                // The two loops build the vertex list rotated to start at vertex a, giving one
                // candidate per starting vertex.
                for (int b = a; b < polygonSize; b++) {
                    pointers.add(boundedPolygon.vertex(b));
                }
                for (int b = 0; b < a; b++) {
                    pointers.add(boundedPolygon.vertex(b));
                }

                sortLengths.add(new SortedEdgeLengths(pointers));
            }

            // The comparator puts the candidate with the longer first differing edge first, so the
            // chosen start gives the longest leading edges. For a 4,2,4,2 rectangle, vertex 0 and
            // vertex 2 tie, and the stable sort keeps vertex 0.
            Collections.sort(sortLengths);
            SortedEdgeLengths min = sortLengths.get(0);
            result = new SimplePolygon2D(min.points);

        } catch (Exception e) {
            // On any failure the possibly complemented polygon is returned unsorted.
            Crashlytics.recordException(e);
            result = polygon;
        }

        return result;
    }


    public static SimplePolygon2D stripPolygon(@NonNull SimplePolygon2D polygon) {
        SimplePolygon2D result = new SimplePolygon2D();
        if (!polygon.isBounded()) {
            polygon = polygon.complement();
        }
        // Each vertex is examined with wrapped neighbours from getVertex, so the first and last
        // vertices are handled too.
        for (int a = 0; a < polygon.vertices().size(); a++) {
            Point2D pointAM1 = getVertex(polygon, a - 1);
            Point2D pointA0 = getVertex(polygon, a);
            Point2D pointAP1 = getVertex(polygon, a + 1);
            UtilitySimplePolygon2D.Neighbourhood neighbourhood = new UtilitySimplePolygon2D.Neighbourhood(pointAM1, pointA0, pointAP1);
            pointAM1.toString();
            pointA0.toString();
            pointAP1.toString();

            double angle = neighbourhood.angle();
            // An angle of π means the vertex lies on a straight line between its neighbours, so it
            // is dropped. For example, (5,0) between (0,0) and (10,0) disappears and a 5-edge
            // outline becomes 4.
            if (!EqualUtils.almostEqual(angle, Math.PI)) {
                result.addVertex(neighbourhood.getCentralPoint());
            }

        }//dokud hledam bod ktery lze vyndat

        // A log entry is written only when some vertex was removed.
        if (polygon.edges().size() != result.edges().size()) {
            Log.i("UtilitySimplePolygon2D", MessageBuilder.v("stripPolygon: ").append(polygon.edges().size()).append("-->").append(result.edges().size()).toString());
        }
        // Re-bound the result, since rebuilding from kept vertices can produce the unbounded
        // orientation.
        if (!result.isBounded()) {
            result = result.complement();
        }
        return result;
    }

    /**
     * Same 0.0001 distance rule as equalPoints.
     */
    public static boolean almostEqual(@NonNull Point2D pLast, @NonNull Point2D pContact) {
        double distance = pLast.distance(pContact);
        boolean almost = distance < 0.0001;
        return almost;
    }

    /**
     * A piece is added once for each crossing between a polygon edge and one of its edges, away
     * from both segments' ends, so the same piece can appear several times.
     */
    public static List<PieceControler> intersection(List<PieceControler> otherPiecesControlers, SimplePolygon2D newPolygon) {
        List<PieceControler> pieces = new ArrayList<>();
        for (LineSegment2D line : newPolygon.edges()) {
            for (PieceControler piece : otherPiecesControlers) {
                for (LineSegment2D lineB : piece.edges()) {
                    Point2D intersection = line.intersection(lineB);
                    boolean intersect = intersection != null;
                    if (intersect) {
                        if (!UtilitySimplePolygon2D.isEndPoint(lineB, intersection)) {
                            if (!UtilitySimplePolygon2D.isEndPoint(line, intersection)) {
                                pieces.add(piece);
                            }
                        }
                    }
                }

            }
        }
        return pieces;
    }

    /**
     * Holds one rotation of a vertex list and the length of each of its edges, in the order the
     * polygon gives them, so rotations can be compared edge by edge.
     */
    public static class SortedEdgeLengths implements Comparable {
        public final List<Point2D> points;
        public final ArrayList<Double> edgeLengths;

        public SortedEdgeLengths(List<Point2D> pointList) {
            this.points = pointList;
            this.edgeLengths = new ArrayList<>();


            SimplePolygon2D polygon = new SimplePolygon2D(pointList);
            for (LineSegment2D edge : polygon.edges()) {
                edgeLengths.add(edge.length());
            }
        }

        @Override
        public int compareTo(Object o) {
            SortedEdgeLengths a = this;
            SortedEdgeLengths b = (SortedEdgeLengths) o;

            int result = 0;
            // Lengths are compared in order, and the first pair differing by more than 0.0001
            // decides. A positive result means the other list's edge is longer, so that list sorts
            // earlier. All differences within tolerance give 0.
            for (int i = 0; i < b.edgeLengths.size(); i++) {
                double difference = b.edgeLengths.get(i) - a.edgeLengths.get(i);
                if (Math.abs(difference) > 0.0001) {
                    double signum = Math.signum(difference);
                    if (signum != 0.) {
                        result = (int) signum;
                        break;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Holds a vertex with its previous (left) and next (right) neighbour, so corner angles and
     * side lengths can be read from one object.
     */
    public static class Neighbourhood {
        public final Point2D centralPoint;
        public final Point2D leftPoint;
        public final Point2D rightPoint;


        public Neighbourhood(@NonNull Point2D leftPoint, @NonNull Point2D centralPoint, @NonNull Point2D rightPoint) {
            Preconditions.checkNotNull(leftPoint);
            Preconditions.checkNotNull(centralPoint);
            Preconditions.checkNotNull(rightPoint);

            this.centralPoint = centralPoint;
            this.leftPoint = leftPoint;
            this.rightPoint = rightPoint;
        }

        /**
         * Angle at centralPoint between the rays to leftPoint and rightPoint. A straight-through
         * vertex gives π.
         */
        public double angle() {
            return Angle2D.absoluteAngle(leftPoint, centralPoint, rightPoint);
        }

        public Point2D getCentralPoint() {
            return centralPoint;
        }

        public Point2D getLeftPoint() {
            return leftPoint;
        }

        public Point2D getRightPoint() {
            return rightPoint;
        }

        public double leftDistance() {
            return centralPoint.distance(leftPoint);
        }

        public double rightDistance() {
            return centralPoint.distance(rightPoint);
        }

        /**
         * Each point is transformed by crossPosition and the results form a new neighbourhood,
         * leaving this one unchanged.
         */
        public Neighbourhood transform(AffineTransform2D crossPosition) {
            return new Neighbourhood(leftPoint.transform(crossPosition), centralPoint.transform(crossPosition), rightPoint.transform(crossPosition));
        }


    }
}
