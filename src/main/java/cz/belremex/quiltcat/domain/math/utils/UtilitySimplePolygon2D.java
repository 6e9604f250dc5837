package cz.belremex.quiltcat.domain.math.utils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.AffineTransform2D;
import math.geom2d.Angle2D;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.line.StraightLine2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.ui.patterneditor.controlers.LineControler;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PieceControler;
import cz.belremex.quiltcat.utility_old.MD5;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import timber.log.Timber;

public class UtilitySimplePolygon2D {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;


    //region public static boolean isLineIntersect(@NonNull List<? extends LineSegment2D> linesOfPolygon, @NonNull LineSegment2D new_line)
    public static boolean isLineIntersect(@NonNull List<? extends LineSegment2D> linesOfPolygon, @NonNull LineSegment2D new_line) {
        // A crossing counts only if the point is not a shared end point of both segments. Two
        // edges that meet at a common vertex are skipped, but a T-junction, where one segment ends
        // on the other's interior, returns true.
        Preconditions.checkNotNull(linesOfPolygon);
        Preconditions.checkNotNull(new_line);

        if (linesOfPolygon.size() == 0) {
            return false;
        } else {
            for (LineSegment2D line : linesOfPolygon) {

                Point2D intersectionPoint = line.intersection(new_line);

                if (intersectionPoint != null) {
                    if (isEndPoint(line, intersectionPoint) && isEndPoint(new_line, intersectionPoint)) { // vrchol
                        continue;
                    }
                    return true; // prusecik mimo spolecny vrchol
                } else {
                    // totozny segment, paralelni, mimobezky
                }
            }
            return false;
        }
    }
    //endregion

    //region public static boolean isPointInPolygon(@NonNull Point2D point, @NonNull SimplePolygon2D polygon)

    public static boolean isPointInPolygon(@NonNull Point2D point, @NonNull SimplePolygon2D polygon) {
        // True only for points strictly inside: points on the ring count as outside. Any exception
        // is recorded and also reported as outside.
        try {
            if (!polygon.contains(point)) { // je vyplnene a obsahuje bod
                return false;
            }
            // bod nelezi na hranici
            return !polygon.getRing().contains(point);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
            return false;
        }
    }

    //endregion

    //region public static boolean equalPoints(@NonNull Point2D point1, @NonNull Point2D point2)

    /**
     * Vrati true, pokud se dva body rovnaji.
     * Rozdil je mensi nez 0.0001.
     */
    public static boolean almostEqual(@NonNull Point2D one, @NonNull Point2D two) {
        final double rozdil = 0.0001;
        return one.distance(two) < rozdil;
    }

    /**
     * Same test as almostEqual(Point2D, Point2D): points closer than 0.0001 are equal, and
     * distance exactly 0.0001 is not. isEndPoint and the intersection filters below rely on this
     * tolerance.
     */
    public static boolean equalPoints(@NonNull Point2D one, @NonNull Point2D two) {
        final double rozdil = 0.0001;
        return one.distance(two) < rozdil;
    }
    //endregion

    //region public static SimplePolygon2D offsetShape(@NonNull SimplePolygon2D polygon, double buffrer)
    @NonNull
    public static SimplePolygon2D offsetShape(@NonNull SimplePolygon2D polygon, double buffrer) {
        // An unbounded polygon is complemented first, so the walk always runs over the bounded
        // orientation and the sign of buffrer picks the same side for every input.
        SimplePolygon2D unify;
        if (polygon.isBounded()) {
            unify = polygon;
        } else {
            unify = polygon.complement();
        }

        SimplePolygon2D offsetPolygon = new SimplePolygon2D();

        // pocetQ is the last index, so at least three vertices are needed; fewer gives an empty
        // polygon.
        int pocetO = 0, pocetQ = unify.vertices().size() - 1;
        if (pocetQ > 1) {
            Point2D P, Q, O;
            // P, Q, O are previous, current and next vertex, and each call yields the moved corner
            // at Q. Starting with P = last and Q = 0 makes the first corner the one at vertex 0.
            P = unify.vertex(pocetQ);
            Q = unify.vertex(pocetO);

            // For n = 4 the loop yields corners at vertices 0, 1, 2, and the step after it yields
            // the corner at 3, so each vertex is visited once in input order.
            while (pocetO < pocetQ) {
                pocetO++;
                O = unify.vertex(pocetO);

                Point2D offset = offsetIntersection(P.getX(), P.getY(), Q.getX(), Q.getY(), O.getX(), O.getY(), buffrer);
                // Null corners, from zero-length edges, are dropped, so the result can have fewer
                // vertices than the input.
                if (offset != null) {
                    offsetPolygon.addVertex(offset);
                }
                // posun na dalsi trojici vrcholu
                P = Q;
                Q = O;
            }
            // posledni trojice: Q = n-1 a O = 0
            O = unify.vertex(0);
            Point2D offset = offsetIntersection(P.getX(), P.getY(), Q.getX(), Q.getY(), O.getX(), O.getY(), buffrer);
            if (offset != null) {
                offsetPolygon.addVertex(offset);
            }
        }
        return offsetPolygon;
    }
    //endregion

    //region public static Point2D offsetIntersection(double x1, double y1, double x2, double y2, double x3, double y3, double offset)

    /**
     * Prusecik hran (x1,y1)-(x2,y2) a (x2,y2)-(x3,y3) posunutych o offset.
     * Vraci null, je-li nektera hrana nulove delky.
     */
    @Nullable
    public static Point2D offsetIntersection(double x1, double y1, double x2, double y2, double x3, double y3, double offset) {
        // Each edge is moved by offset along (dy, -dx)/length, which is to the right of the
        // direction of travel. Example: edge (0,0)-(2,0) with offset 1 moves by (0, -1).
        double d1x = x2 - x1;
        double d1y = y2 - y1;
        // The length passes through float, so it keeps only about seven significant digits.
        double d1 = (float) Math.sqrt(d1x * d1x + d1y * d1y);

        double d2x = x3 - x2;
        double d2y = y3 - y2;
        double d2 = (float) Math.sqrt(d2x * d2x + d2y * d2y);

        // Guards the divisions below against zero-length edges.
        if (d1 < 1.0e-10 || d2 < 1.0e-10) {
            return null;
        }

        // s1 and s2 scale the unnormalised edge vectors so the shift equals offset exactly.
        double s1 = offset / d1;
        double s2 = offset / d2;

        double x1_ = x1 + d1y * s1;
        double x2_ = x2 + d1y * s1;
        double y1_ = y1 + -d1x * s1;
        double y2_ = y2 + -d1x * s1;

        double x3_ = x2 + d2y * s2;
        double x4_ = x3 + d2y * s2;
        double y3_ = y2 + -d2x * s2;
        double y4_ = y3 + -d2x * s2;

        // Collinear edges in the same direction give parallel moved lines with no single
        // intersection. Their moved end and start coincide, so that point is the corner. Example:
        // (0,0),(1,0),(2,0) with offset 1 gives (1,-1).
        if (EqualUtils.almostEqual(x2_, x3_) && EqualUtils.almostEqual(y2_, y3_)) {
            return new Point2D(x2_, y2_);
        }

        return StraightLine2D.getIntersection(new Point2D(x1_, y1_), new Point2D(x2_, y2_), new Point2D(x3_, y3_), new Point2D(x4_, y4_));
    }
    //endregion

    //region public static String createHash(@NonNull SimplePolygon2D polygon)
    @NonNull
    public static String createHash(@NonNull SimplePolygon2D polygon) {
        // The hash uses only interior angles and edge lengths, so translated or rotated copies
        // hash alike. sortedPolygon fixes the starting vertex, so the hash does not depend on
        // which vertex was stored first.
        Preconditions.checkNotNull(polygon);

        if (!polygon.isBounded()) {
            polygon = polygon.complement();
            Timber.e("createHash: mnohouhelnik je obracene");
        }
        String hash;
        try {
            SimplePolygon2D polygonSort = sortedPolygon(polygon);
            StringBuilder hashBuilder = new StringBuilder();
            // prochazim vrcholy
            for (int i = 0; i < polygonSort.vertexNumber(); i++) {
                Neighbourhood v = neighborhoodOfVertex(polygonSort, i);
                // Rounding to two decimals absorbs floating noise. Example: angle 1.5707963 and
                // length 2.0 for the first vertex give the entry "1:1.57:2.0#".
                double angle = Math.round(v.angle() * 100) / 100.;
                double currentLength = Math.round(v.leftDistance() * 100) / 100.;
                hashBuilder.append(i + 1).append(":").append(angle).append(":").append(currentLength).append("#");
            }
            hash = hashBuilder.toString();
        } catch (Exception e) {
            // Fewer than three vertices makes the neighbourhood null, and the exception lands
            // here. Every polygon that fails shares the one hash of the empty text.
            QxFirebaseCrashlytics.recordException(e);
            hash = "";
        }
        try {
            return MD5.getMD5Hex(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Chyba vypoctu hash " + hash, e);
        }
    }
    //endregion

    //region public static SimplePolygon2D createObdelnik(double x0, double y0, double x1, double y1)
    @NonNull
    public static SimplePolygon2D createObdelnik(double x0, double y0, double x1, double y1) {
        // Requires a strictly positive width and height. Vertices go (x0,y0), (x0,y1), (x1,y1),
        // (x1,y0), which is clockwise when y grows upward.
        Preconditions.checkArgument(x0 < x1, "x0 " + x0 + " x1 " + x1);
        Preconditions.checkArgument(y0 < y1, "y0 " + y0 + " y1" + y1);
        SimplePolygon2D rectangle = new SimplePolygon2D();
        rectangle.addVertex(new Point2D(x0, y0));
        rectangle.addVertex(new Point2D(x0, y1));
        rectangle.addVertex(new Point2D(x1, y1));
        rectangle.addVertex(new Point2D(x1, y0));
        return rectangle;
    }
    //endregion

    //region public static String createParcelStringFromPolygon(@NonNull SimplePolygon2D polygon)
    /**
     * Format: pocet|x:y|x:y|...
     */
    @NonNull
    public static String createParcelStringFromPolygon(@NonNull SimplePolygon2D polygon) {
        // Double.toString gives enough digits for Double.parseDouble to recover the exact value,
        // so createPolygonFromStringVertices round-trips this text. The trailing "|" is dropped by
        // split there.
        StringBuilder builder = new StringBuilder();
        builder.append(polygon.vertices().size());
        builder.append("|");
        for (Point2D vertex : polygon.vertices()) {
            builder.append(vertex.getX());
            builder.append(":");
            builder.append(vertex.getY());
            builder.append("|");
        }
        return builder.toString();
    }
    //endregion

    //region public static SimplePolygon2D createPolygonFromStringVertices(@NonNull String parcel)
    @NonNull
    public static SimplePolygon2D createPolygonFromStringVertices(@NonNull String parcel) {
        // parts[0] holds the vertex count and parts[1..count] hold "x:y". Example:
        // "2|0.0:1.0|3.5:2.0|" gives two vertices. Fewer parts than the count throws
        // ArrayIndexOutOfBoundsException, and extra parts are ignored.
        String[] parts = parcel.split("\\|");
        int count = Integer.parseInt(parts[0]);
        SimplePolygon2D polygon = new SimplePolygon2D();
        int i = 0;
        while (i < count) {
            i++;
            String[] coordinates = parts[i].split(":");
            double x = Double.parseDouble(coordinates[0]);
            double y = Double.parseDouble(coordinates[1]);
            polygon.addVertex(new Point2D(x, y));
        }
        return polygon;
    }
    //endregion

    //region public static boolean almostEqual(@NonNull LineSegment2D aHrana, @NonNull LineSegment2D line2)
    /**
     * ro-od : true
     */
    public static boolean almostEqual(@NonNull LineSegment2D aHrana, @NonNull LineSegment2D line2) {
        // Direction is ignored, so segment A-B matches B-A, each end point within 0.0001.
        return isEndPoint(aHrana, line2.firstPoint()) && isEndPoint(aHrana, line2.lastPoint());
    }
    //endregion

    //region public static boolean isHalfSquare(@NonNull SimplePolygon2D polygon)
    public static boolean isHalfSquare(@NonNull SimplePolygon2D polygon) {
        // True when any two sides are equal within 1e-5. The angle between them is not tested
        // here.
        if (polygon.vertices().size() != 3) {
            return false;
        }
        List<Point2D> vertices = new ArrayList<>(polygon.vertices());
        Point2D A = vertices.get(0);
        Point2D B = vertices.get(1);
        Point2D C = vertices.get(2);

        // Vypočítejte délky stran
        double AB = A.distance(B);
        double BC = B.distance(C);
        double CA = C.distance(A);
        double tolerance = 1e-5;
        if (Math.abs(AB - BC) < tolerance) {
            return true;
        } else if (Math.abs(AB - CA) < tolerance) {
            return true;
        } else return Math.abs(BC - CA) < tolerance;
    }
    //endregion

    /**
     * test if triangle is right angled
     *
     * @return true or false
     */
    //region public static boolean isRightTriangle(@NonNull SimplePolygon2D polygon)
    public static boolean isRightTriangle(@NonNull SimplePolygon2D polygon) {
        // Checks the Pythagorean relation for each choice of the longest side. Example: sides 3,
        // 4, 5 give 9 + 16 - 25 = 0.
        if (polygon.vertices().size() != 3) {
            return false;
        }
        List<Point2D> vertices = new ArrayList<>(polygon.vertices());
        Point2D A = vertices.get(0);
        Point2D B = vertices.get(1);
        Point2D C = vertices.get(2);

        // Vypočítejte délky stran
        double AB = A.distance(B);
        double BC = B.distance(C);
        double CA = C.distance(A);
        // The tolerance applies to squared lengths, so it is relatively tighter for larger
        // triangles.
        double tolerance = 1e-5;
        // Zkontrolujte zda platí Pythagorova věta
        if (Math.abs(Math.pow(AB, 2) + Math.pow(BC, 2) - Math.pow(CA, 2)) < tolerance) {
            return true;
        } else if (Math.abs(Math.pow(BC, 2) + Math.pow(CA, 2) - Math.pow(AB, 2)) < tolerance) {
            return true;
        } else return Math.abs(Math.pow(CA, 2) + Math.pow(AB, 2) - Math.pow(BC, 2)) < tolerance;
    }
    //endregion

    //region public static SimplePolygon2D getVertex(@NonNull SimplePolygon2D polygon, int index)
    /**
     * Return vertex. index <0 ==> n-1, ... index > 0 ==> {0, ... n-1}
     * Uses recursion
     *
     * @param index updated index -> inside interval {0,n-1}
     * @return vertex
     */
    public static Point2D getVertex(@NonNull SimplePolygon2D polygon, int index) {
        // Wraps any index into 0..n-1. Example for n = 4: -1 gives 3, -5 gives 3 through -1, and 9
        // gives 1 through 5. Recursion depth grows with |index| / n, and a polygon with no
        // vertices never stops recursing.
        int indexUp;
        if (index >= 0) {
            indexUp = index;
        } else {
            // ulozeni zaporneho
            indexUp = polygon.vertices().size() + index;
        }

        if (indexUp < 0) {
            return getVertex(polygon, indexUp);
        } else if (indexUp >= polygon.vertices().size()) {
            return getVertex(polygon, indexUp - polygon.vertices().size());
        }
        return polygon.vertex(indexUp);
    }
    //endregion

    //region public static List<Double> getAngles(@Nullable SimplePolygon2D polygon)

    /**
     * Return list of angles of the polygon. First angle is in the first vertex etc.
     */
    @NonNull
    public static List<Double> getAngles(@Nullable SimplePolygon2D polygon) {
        // Needs at least three vertices; below that neighborhoodOfVertex returns null and angle()
        // cannot be read.
        Preconditions.checkNotNull(polygon);
        Preconditions.checkNotNull(polygon.vertexNumber() >= 3);

        List<Double> polygonAngles = new ArrayList<>();

        for (int i = 0; i < polygon.vertexNumber(); i++) {
            Neighbourhood actualNeigbour = neighborhoodOfVertex(polygon, i);
            polygonAngles.add(actualNeigbour.angle());
        }
        return polygonAngles;
    }
    //endregion

    //region public static double getAngle(@NonNull SimplePolygon2D polygon, @NonNull Point2D bod)
    public static double getAngle(@NonNull SimplePolygon2D polygon, @NonNull Point2D bod) {
        // The first vertex within 0.0001 of bod is used.
        Preconditions.checkNotNull(polygon);
        Preconditions.checkNotNull(polygon.vertexNumber() >= 3);

        int indexVrcholu = -1;
        for (int i = 0; i < polygon.vertexNumber(); i++) {
            if (almostEqual(bod, polygon.vertex(i))) {
                indexVrcholu = i;
                break;
            }
        }

        // Returns 0 when bod is not a vertex, which cannot be told apart from a real zero angle.
        if (indexVrcholu >= 0) {
            Neighbourhood actualNeigbour = neighborhoodOfVertex(polygon, indexVrcholu);
            return actualNeigbour.angle();
        } else {
            return 0;
        }
    }
    //endregion

    //region public static SimplePolygon2D sortedPolygon(@NonNull SimplePolygon2D polygon)
    public static SimplePolygon2D sortedPolygon(@NonNull SimplePolygon2D polygon) {
        // Picks, among all rotations of the vertex list, a single canonical start, so createHash
        // sees the same sequence for any stored start. On any exception it returns the polygon as
        // it stands at that point.
        try {
            if (!polygon.isBounded()) {
                polygon = polygon.complement();
            }

            // One candidate per edge: candidate k starts at vertex k (see shiftedVertices).
            ArrayList<EdgeLengthOrder> edgeLengthsOrder = new ArrayList<>();

            for (int polygonIndex = 0; polygonIndex < polygon.edgeNumber(); polygonIndex++) {
                List<Point2D> vertices = shiftedVertices(polygon, polygonIndex);
                edgeLengthsOrder.add(new EdgeLengthOrder(vertices));
            }
            // EdgeLengthOrder sorts longer leading edges first, so element 0 starts with the
            // longest edge, with ties decided by the following edges.
            Collections.sort(edgeLengthsOrder);
            EdgeLengthOrder edgeLengthOder0 = edgeLengthsOrder.get(0);
            return new SimplePolygon2D(edgeLengthOder0.vertices);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);

            return polygon;
        }
    }
    //endregion

    //region public static int intersectionEdgesMax(List<PieceControler> lines, LineSegment2D new_line)
    public static int intersectionEdgesMax(List<PieceControler> lines, LineSegment2D new_line) {
        // For each piece, counts crossings of new_line that are not at an end point of either
        // segment, and returns the largest count over all pieces. Null inputs give 0.
        int countMax = 0;
        if (lines == null || new_line == null) {
            return countMax;
        }
        for (PieceControler piece : lines) {
            int count = 0;
            for (LineSegment2D lineInPolygon : piece.edges()) {

                Point2D intersectionPoint = lineInPolygon.intersection(new_line);

                if (intersectionPoint != null) {
                    if (isEndPoint(new_line, intersectionPoint)) { // vrchol
                        continue;
                    }
                    if (isEndPoint(lineInPolygon, intersectionPoint)) { // vrchol
                        continue;
                    }
                    count++;
                } else {
                    // totozny segment, paralelni, mimobezky
                }
            }
            if (countMax < count) {
                countMax = count;
            }
        }
        return countMax;
    }
    //endregion

    //region public static List<PieceControler> intersection(List<PieceControler> pieces, @NonNull SimplePolygon2D polygon)
    @NonNull
    public static List<PieceControler> intersection(List<PieceControler> pieces, @NonNull SimplePolygon2D polygon) {
        List<PieceControler> result = new ArrayList<>();
        for (LineSegment2D edge : polygon.edges()) {
            // prochazim vsechny dily, jestli se jejich hrany nesecou s hranou polygonu
            for (PieceControler piece : pieces) {
                for (LineSegment2D lineInPolygon : piece.edges()) {
                    Point2D intersectionPoint = edge.intersection(lineInPolygon);
                    if (intersectionPoint != null) {
                        if (!isEndPoint(lineInPolygon, intersectionPoint)) {
                            if (!isEndPoint(edge, intersectionPoint)) {
                                // A piece is added once per crossing, so it can appear several
                                // times in the result.
                                result.add(piece);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }
    //endregion

    //region public static List<LineControler> intersection(@NonNull List<LineControler> lines, LineSegment2D new_line)
    @NonNull
    public static List<LineControler> intersection(@NonNull List<LineControler> lines, LineSegment2D new_line) {
        List<LineControler> intersectionLines = new ArrayList<>();

        for (LineControler lineInPolygon : lines) {
            Point2D intersectionPoint = lineInPolygon.intersection(new_line);
            if (intersectionPoint != null) {
                // Only end points of new_line are excluded here. An end point of lineInPolygon
                // that lies inside new_line still counts.
                if (isEndPoint(new_line, intersectionPoint)) { // vrchol
                    continue;
                }
                intersectionLines.add(lineInPolygon);
            }
        }
        return intersectionLines;
    }

    //endregion

    //region public static List<Point2D> shiftedVertices(@NonNull SimplePolygon2D polygon, int edgeIndex)
    /**
     * Returns a list of vertices of the polygon, shifted by EDGE, which is defined by EDGEINDEX.
     * The 0th index is the beginning of the GIVEN EDGE. The last index is the beginning of the EDGE BEHIND the GIVEN EDGE.
     */
    @VisibleForTesting
    @NonNull
    public static List<Point2D> shiftedVertices(@NonNull SimplePolygon2D polygon, int edgeIndex) {
        // 0 <= edgeIndex < edge count. Complementing does not change that count, so the check
        // holds after the swap below.
        Preconditions.checkArgument(edgeIndex >= 0);
        Preconditions.checkArgument(edgeIndex < polygon.edges().size());
        if (!polygon.isBounded()) {
            polygon = polygon.complement();
        }
        List<Point2D> result = new ArrayList<>(polygon.vertices().size());

        // Example: four vertices with edgeIndex 2 give [v2, v3, v0, v1].
        for (int i = edgeIndex; i < polygon.vertices().size(); i++) {
            result.add(polygon.vertex(i));
        }
        for (int i = 0; i < edgeIndex; i++) {
            result.add(polygon.vertex(i));
        }
        return result;
    }
    //endregion

    //region public static SimplePolygon2D rotateToMinWidth(@NonNull SimplePolygon2D polygon)
    @NonNull
    public static SimplePolygon2D rotateToMinWidth(@NonNull SimplePolygon2D polygon) {
        // Starts from the unrotated width, so the input is returned unless some rotation is
        // strictly narrower.
        double small = polygon.boundingBox().getWidth();
        Box2D bBox;

        //hledani optimalniho uhlu
        SimplePolygon2D resultPolygon = polygon;
        SimplePolygon2D rotatePolygon;
        double currentBBoxWitdh = 0;
        // Tries 1 degree steps over a full turn.
        for (double angle = 0; angle <= 2 * Math.PI; angle += Math.PI / 180) {
            rotatePolygon = polygon.transform(AffineTransform2D.createRotation(angle));
            bBox = rotatePolygon.boundingBox();
            currentBBoxWitdh = bBox.getWidth();
            if (currentBBoxWitdh < small) {
                small = currentBBoxWitdh;
                resultPolygon = rotatePolygon;
            }
        }
        return resultPolygon;
    }

    //endregion

    //region public static SimplePolygon2D rotateToMinArea(@NonNull SimplePolygon2D polygon, @Orientation int orientation)
    /**
     * Otoci polygon tak, aby jeho obalovy obdelnik mel nejmensi plochu,
     * a natoci ho podle pozadovane orientace.
     */
    @NonNull
    public static SimplePolygon2D rotateToMinArea(@NonNull SimplePolygon2D polygon, @Orientation int orientation) {
        // Half a turn is enough: rotating a further PI gives the same box turned upside down, with
        // the same area.
        double small = Double.MAX_VALUE;
        Box2D bBox;

        //hledani optimalniho uhlu
        SimplePolygon2D resultPolygon = polygon;
        SimplePolygon2D rotatePolygon;
        double currentBBoxWitdh = 0;
        for (double angle = 0; angle <= Math.PI; angle += Math.PI / 180) {
            rotatePolygon = polygon.transform(AffineTransform2D.createRotation(-angle));
            bBox = rotatePolygon.boundingBox();
            currentBBoxWitdh = bBox.asRectangle().area();
            if (currentBBoxWitdh < small) {
                small = currentBBoxWitdh;
                resultPolygon = rotatePolygon;
            }
        }
        // A quarter turn swaps width and height of the box. HORIZONTAL ends with width >= height
        // and VERTICAL with height >= width. A square box is left as it is.
        bBox = resultPolygon.boundingBox();

        if (orientation == HORIZONTAL) {
            if (bBox.getHeight() > bBox.getWidth()) {
                return resultPolygon.transform(AffineTransform2D.createRotation(Math.PI / 2));
            }
        } else { // vertikal
            if (bBox.getHeight() < bBox.getWidth()) {
                return resultPolygon.transform(AffineTransform2D.createRotation(Math.PI / 2));
            }
        }
        return resultPolygon;
    }
    //endregion

    //region public static LineSegment2D getPrepona(@NonNull SimplePolygon2D polygon)
    /**
     * Vraci preponu (nejdelsi hranu) trojuhelniku.
     */
    public static LineSegment2D getPrepona(@NonNull SimplePolygon2D polygon) {
        // Only triangles are accepted; anything else throws IllegalArgumentException.
        if (polygon.vertexNumber() != 3) {
            throw new IllegalArgumentException("Neni trojuhelnik");
        }
        // Three edges always exist here, so get() has a value. On equal lengths Stream.max keeps
        // the first edge.
        Optional<LineSegment2D> longestLine = polygon.edges().stream().max(Comparator.comparingDouble(LineSegment2D::length));

        return longestLine.get();
    }
    //endregion

    //region public static boolean isEndPoint(@NonNull LineSegment2D line2, @NonNull Point2D intersectionPoint)

    /**
     * vraci true pokud bod je konecny bod usecky
     */
    public static boolean isEndPoint(@NonNull LineSegment2D line2, @NonNull Point2D intersectionPoint) {
        // Tests both ends with the 0.0001 point tolerance of equalPoints.
        Preconditions.checkNotNull(line2);
        Preconditions.checkNotNull(intersectionPoint);

        return equalPoints(intersectionPoint, line2.lastPoint()) || equalPoints(intersectionPoint, line2.firstPoint());
    }
    //endregion

    @NonNull
    public static List<SimplePolygon2D> unify(@NonNull List<SimplePolygon2D> polygonsInPiece) {
        // Each polygon is normalised, then the list is sorted, so the same set of shapes always
        // comes out in the same order.
        List<SimplePolygon2D> polygonsUnifyInPiece = new ArrayList<>();
        for (SimplePolygon2D polygon : polygonsInPiece) {
            SimplePolygon2D polygonUnify = unify(polygon);
            if (polygon.vertices().size() != polygonUnify.vertices().size()) {
                Timber.i("Polygon simplified from %d to %d", polygon.vertices().size(), polygonUnify.vertices().size());
            }
            polygonsUnifyInPiece.add(polygonUnify);
        }
        // utridit podle x a pak podle y vrcholu
        polygonsUnifyInPiece.sort(new PolygonVertexComparator());
        // Normalising must keep one polygon per input polygon.
        Preconditions.checkState(polygonsInPiece.size() == polygonsUnifyInPiece.size(), "ztratil jsem polygon");

        return polygonsUnifyInPiece;
    }

    /**
     * Normalises one polygon: bounded orientation, near-duplicate points removed, and the vertex
     * list rotated to start at the lowest x, with ties on x decided by the lowest y.
     */
    @NonNull
    public static SimplePolygon2D unify(@NonNull SimplePolygon2D pieceInUnION) {

        if (!pieceInUnION.isBounded()) {
            pieceInUnION = pieceInUnION.complement();
        }
        SimplePolygon2D polygonSorted = GeomUtils.simplify(pieceInUnION, 0.0001);
        if (pieceInUnION.vertices().size() != polygonSorted.vertices().size()) {
            Timber.i("Polygon simplified from %d to %d", pieceInUnION.vertices().size(), polygonSorted.vertices().size());
        }
        // najdu index miminalniho x
        Collection<Point2D> vertices = polygonSorted.vertices();
        if (vertices.isEmpty()) {
            throw new IllegalArgumentException("Polygon has no vertices");
        } else {
            Point2D minXBod = vertices.toArray(new Point2D[0])[0];

            for (Point2D vertex : vertices) {
                // A strictly smaller x always wins, even within 0.0001. Only x values within
                // 0.0001 fall back to the y test.
                if (vertex.x() < minXBod.x() || Math.abs(vertex.x() - minXBod.x()) < 0.0001 && vertex.y() < minXBod.y()) {
                    minXBod = vertex;
                }
            }

            // index tohoto vrcholu
            int minXIndex = -1;
            // minXBod is taken from vertices, so the search always finds an index.
            int i = 0;
            for (Point2D vertex : vertices) {
                if (vertex.equals(minXBod)) {
                    minXIndex = i;
                    break;
                }
                i++;
            }

            // Rotation only, with no reordering, so the edges and the winding are kept.
            List<Point2D> vertexShifted = new ArrayList<>();
            for (int j = minXIndex; j < vertices.size(); j++) {
                vertexShifted.add(vertices.toArray(new Point2D[0])[j]);
            }
            for (int j = 0; j < minXIndex; j++) {
                vertexShifted.add(vertices.toArray(new Point2D[0])[j]);
            }

            SimplePolygon2D polygonBeginningMinXVertex = new SimplePolygon2D(vertexShifted);

            Preconditions.checkState(polygonBeginningMinXVertex.vertices().size() == polygonSorted.vertices().size(), "ztratil jsem vrchol");

            return polygonBeginningMinXVertex;
        }
    }

    //region public static SimplePolygon2D stripPolygon(@NonNull SimplePolygon2D polygon)
    /**
     * Odstrani skoro identicke body
     *
     * @deprecated pouzij GeomUtils#simplify(SimplePolygon2D, double)
     */
    @Deprecated
    public static SimplePolygon2D stripPolygon(@NonNull SimplePolygon2D polygon) {
        return GeomUtils.simplify(polygon, 0.0001);
    }
    //endregion

    /**
     * Zrcadleni na horizontalni boční osu
     */
    @NonNull
    public static List<SimplePolygon2D> flipPolygonsHorizontal(@NonNull List<SimplePolygon2D> polygons) {
        // Maps y to 1 - y, assuming the shapes lie in the unit square. Example: (0.2, 0.1) becomes
        // (0.2, 0.9). A reflection reverses the winding of each polygon.
        List<SimplePolygon2D> polygon = new ArrayList<>();
        // rozmer obrazece je jednotkovy
        AffineTransform2D transformFlipHorizontaly = AffineTransform2D.createLineReflection(new LineSegment2D(0, .5, 1, .5));

        for (SimplePolygon2D p : polygons) {
            polygon.add(p.transform(transformFlipHorizontaly));
        }

        return polygon;
    }

    /**
     * Zrcadleni na verikalni boční osu
     */
    @NonNull
    public static List<SimplePolygon2D> flipPolygonsVertical(@NonNull List<SimplePolygon2D> polygons) {
        // Maps x to 1 - x within the unit square. This also reverses the winding.
        List<SimplePolygon2D> polygon = new ArrayList<>();
        // rozmer obrazece je jednotkovy
        AffineTransform2D transformFlipHorizontaly = AffineTransform2D.createLineReflection(new LineSegment2D(.5, 0, .5, 1));

        for (SimplePolygon2D p : polygons) {
            polygon.add(p.transform(transformFlipHorizontaly));
        }

        return polygon;
    }

    /**
     * angle is in degrees and the centre is (0.5, 0.5), the middle of the unit square. Example: 90
     * becomes PI/2 radians.
     */
    @NonNull
    public static List<SimplePolygon2D> rotatePolygons(@NonNull List<SimplePolygon2D> polygons, float angle) {
        AffineTransform2D affineTransform = AffineTransform2D.createRotation(.5, .5, Math.toRadians(angle));

        List<SimplePolygon2D> result = new ArrayList<>();
        for (SimplePolygon2D p : polygons) {
            result.add(p.transform(affineTransform));
        }
        return result;
    }

    //region public static class Neighbourhood
    /**
     * Reprezentuje tri po sobe jdouci vrcholy polygonu.
     */
    public static class Neighbourhood {
        /**
         * In neighborhoodOfVertex, leftPoint is the previous vertex and rightPoint the next one.
         */
        public final Point2D leftPoint, rightPoint, centralPoint;

        /**
         * @param leftPoint    Levý vrchol
         * @param centralPoint Centralní vrchol
         * @param rightPoint   Pravý vrchol
         */
        public Neighbourhood(@NonNull Point2D leftPoint, @NonNull Point2D centralPoint, @NonNull Point2D rightPoint) {
            Preconditions.checkNotNull(leftPoint);
            Preconditions.checkNotNull(centralPoint);
            Preconditions.checkNotNull(rightPoint);
            this.centralPoint = centralPoint;
            this.leftPoint = leftPoint;
            this.rightPoint = rightPoint;
        }

        public Neighbourhood transform(AffineTransform2D affineTransform) {
            return new Neighbourhood(leftPoint.transform(affineTransform), centralPoint.transform(affineTransform), rightPoint.transform(affineTransform));
        }

        /**
         * Vzdálenost mezi leftPoint a centerPoint
         */
        public double leftDistance() {
            return centralPoint.distance(leftPoint);
        }

        /**
         * Vzdálenost mezi rightPoint a centerPoint
         */
        public double rightDistance() {
            return centralPoint.distance(rightPoint);
        }

        /**
         * @return Úhel v radiánech s vrcholem v centerPoint, ramenoma v leftPoint resp. rightPoint
         */
        public double angle() {
            return Angle2D.absoluteAngle(leftPoint, centralPoint, rightPoint);
        }

        public Point2D getLeftPoint() {
            return this.leftPoint;
        }

        public Point2D getRightPoint() {
            return this.rightPoint;
        }

        public Point2D getCentralPoint() {
            return centralPoint;
        }
    }

    //endregion

    //region public static Neighbourhood neighborhoodOfVertex( @NonNull SimplePolygon2D polygon, int index)

    /**
     * @return Okoli vrcholu s indexem <i>index</i> nebo <i>null</i> je-li n < 3.
     */
    @Nullable
    public static Neighbourhood neighborhoodOfVertex(@NonNull SimplePolygon2D polygon, int index) {

        // The index is checked before the vertex count, so an empty polygon throws here instead of
        // returning null.
        Preconditions.checkArgument(index >= 0);
        Preconditions.checkArgument(index < polygon.vertices().size());

        if (polygon.vertexNumber() < 3) {
            Timber.e("polygon ma malo vrcholu");

            return null;
        }
        // The neighbours wrap around. Example for n = 4: index 0 gives (v3, v0, v1), and index 3
        // gives (v2, v3, v0).
        if (index == 0) {
            return new Neighbourhood(polygon.vertex(polygon.vertexNumber() - 1), polygon.vertex(index), polygon.vertex(index + 1));
        } else {
            if (index == polygon.vertexNumber() - 1) {
                return new Neighbourhood(polygon.vertex(index - 1), polygon.vertex(index), polygon.vertex(0));
            } else {
                return new Neighbourhood(polygon.vertex(index - 1), polygon.vertex(index), polygon.vertex(index + 1));
            }
        }
    }
    //endregion

    //region @Retention(RetentionPolicy.SOURCE) @IntDef({HORIZONTAL, VERTICAL}) public @interface Orientation
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HORIZONTAL, VERTICAL})
    public @interface Orientation {
    }
    //endregion

    //region public static final class PolygonVertexComparator implements Comparator
    public static final class PolygonVertexComparator implements Comparator {

        /**
         * Postupne porovnava vrcholy obou polygonu, nejdrive souradnici X, pak Y.
         * Pri shode vsech porovnanych vrcholu rozhoduje pocet vrcholu.
         */
        @Override
        public final int compare(@NonNull Object v1, @NonNull Object v2) {

            // Coordinates are compared exactly, with no tolerance. Example: [(0,0),(1,0)] sorts
            // before [(0,1),...]. Any argument that is not a SimplePolygon2D throws
            // ClassCastException.
            SimplePolygon2D polygon1 = (SimplePolygon2D) v1;
            SimplePolygon2D polygon2 = (SimplePolygon2D) v2;
            int n = Math.min(polygon1.vertices().size(), polygon2.vertices().size());
            for (int i = 0; i < n; i++) {
                Point2D vertex1 = polygon1.vertices().toArray(new Point2D[0])[i];
                Point2D vertex2 = polygon2.vertices().toArray(new Point2D[0])[i];
                // porovnani X
                if (vertex1.x() < vertex2.x()) {
                    return -1;
                } else if (vertex1.x() > vertex2.x()) {
                    return 1;
                } else {
                    // porovnani Y
                    if (vertex1.y() < vertex2.y()) {
                        return -1;
                    } else if (vertex1.y() > vertex2.y()) {
                        return 1;
                    }
                    // shodne souradnice, pokracuji dalsim vrcholem
                }
            }
            // shodne vrcholy, rozhoduje pocet vrcholu
            return polygon1.vertices().size() - polygon2.vertices().size();
        }
    }
    //endregion

    //region public static final class EdgeLengthOrder implements Comparable
    /**
     * Class sloucici vrcholy a delky hran mezi nimi
     */
    public static final class EdgeLengthOrder implements Comparable {

        /**
         * vertices is kept as given, and edgeLengths[k] is the edge from vertices[k] to the next
         * vertex.
         */
        public final List<Point2D> vertices;
        public final ArrayList<Double> edgeLengths;

        //region public EdgeLengthOrder(List<Point2D> vertices)
        public EdgeLengthOrder(List<Point2D> vertices) {
            this.vertices = vertices;

            edgeLengths = new ArrayList<>();

            for (LineSegment2D e : new SimplePolygon2D(vertices).edges()) {
                edgeLengths.add(e.length());
            }
        }
        //endregion

        //region @Override public final int compareTo(@NonNull Object o)
        @Override
        public final int compareTo(@NonNull Object o) {
            // Differences within 0.0001 count as equal, and a longer edge sorts first. Example:
            // lengths [5,3,4] sort before [3,4,5].
            EdgeLengthOrder order = (EdgeLengthOrder) o;
            // The loop runs over the argument's lengths, so this object needs at least as many
            // edges. Candidates built in sortedPolygon are rotations of one polygon, so the counts
            // match.
            for (int i = 0; i < order.edgeLengths.size(); i++) {
                double d = order.edgeLengths.get(i) - edgeLengths.get(i);
                if (Math.abs(d) <= 0.0001) {
                    continue;
                }
                double s = Math.signum(d);
                if (s == 0) {
                    continue;
                }
                return (int) s;
            }
            return 0;
        }
        //endregion

    }
    //endregion

}
