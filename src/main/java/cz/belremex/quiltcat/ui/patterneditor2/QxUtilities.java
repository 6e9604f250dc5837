/*
 * Geometry checks and counts that the pattern editor runs on patches and math.geom2d polygons.
 * createPatternHash sorts patches by position with PatchPositionComparator before hashing, so the
 * same set of patches gives the same hash whatever order they arrive in. The intersection and
 * validity checks compare points with a tolerance of 0.0001, through areConnectedLines or
 * almostEquals, so endpoints closer than that count as shared. Every method is static and keeps no
 * state, but createPatternHash and sortByPosition reorder the caller's list.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import math.geom2d.AffineTransform2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.utility_old.MD5;

import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class QxUtilities {
    @NonNull
    public static String createPatternHash(@NonNull List<Patch> patches) {
        try {
            // Sorts the caller's list in place, so the patches stay reordered by position
            // afterwards.
            patches.sort(new PatchPositionComparator());
            StringBuilder builder = new StringBuilder();
            for (Patch patch : patches) {
                // The patch hashes are concatenated in sorted order, and the whole string is
                // passed to MD5.getMD5Hex.
                builder.append(patch.getHash());
            }
            try {
                return MD5.getMD5Hex(builder.toString());
            } catch (NoSuchAlgorithmException e) {
                // If the digest algorithm is unavailable, the unhashed concatenation is returned
                // instead.
                Timber.e(e, "Chyba vypoctu hash %s", builder.toString());
                return builder.toString();
            }
        } catch (Exception e) {
            // Any other failure, for example in the comparator or in a patch's getHash, falls back
            // to the list's toString().
            return patches.toString();
        }
    }

    public static boolean areConnectedLines(@NonNull LineSegment2D line1, @NonNull LineSegment2D line2) {
        // Two segments count as connected when any endpoint of one lies within 0.0001 of any
        // endpoint of the other, whatever their direction. For example, (0,0)-(1,0) and
        // (1,0.00005)-(2,2) are connected.
        if (line1.firstPoint().almostEquals(line2.firstPoint(), 0.0001)) return true;
        if (line1.firstPoint().almostEquals(line2.lastPoint(), 0.0001)) return true;
        if (line1.lastPoint().almostEquals(line2.firstPoint(), 0.0001)) return true;
        if (line1.lastPoint().almostEquals(line2.lastPoint(), 0.0001)) return true;
        return false;
    }

    public static boolean areIntersecting(@NonNull SimplePolygon2D polygon2D, @NonNull SimplePolygon2D simplePolygon2D) {
        Collection<LineSegment2D> edges1 = polygon2D.edges();
        Collection<LineSegment2D> edges2 = simplePolygon2D.edges();
        for (LineSegment2D edge1 : edges1) {
            for (LineSegment2D edge2 : edges2) {
                // In the first pass, edges that share an endpoint or nearly coincide are skipped,
                // so polygons that only meet at a corner or along a common side are not reported.
                // Any other edge pair that has an intersection means the polygons cross.
                if (areConnectedLines(edge1, edge2)) continue;
                if (edge1.almostEquals(edge2, 0.0001)) continue;
                if (edge1.intersection(edge2) == null) continue;
                return true;
            }
        }

        // slightly shrunk copy catches overlaps that touch only at shared points
        Collection<LineSegment2D> scaledEdges1 = polygon2D.transform(AffineTransform2D.createScaling(polygon2D.centroid(), .9999, .9999)).edges();
        Collection<LineSegment2D> edges2x = simplePolygon2D.edges();
        // Scaling by 0.9999 about the centroid moves a vertex 10 units away 0.001 inward, which is
        // more than the 0.0001 tolerance. Here any intersection of a shrunk edge with an edge of
        // the other polygon counts, without the skips of the first pass.
        for (LineSegment2D scaledEdge1 : scaledEdges1) {
            for (LineSegment2D edge2 : edges2x) {
                if (scaledEdge1.intersection(edge2) != null) {
                    return true;
                }
            }
        }


        return false;
    }

    public static final class PatchPositionComparator implements Comparator {
        @Override
        public final int compare(@NonNull Object o1, @NonNull Object o2) {
            Patch r1 = (Patch) o1;
            Patch r2 = (Patch) o2;

            Point2D pos1 = UtilitySimplePolygon2D.sortedPolygon(r1.getPolygon()).vertex(0);
            Point2D pos2 = UtilitySimplePolygon2D.sortedPolygon(r2.getPolygon()).vertex(0);
            int xSort = Double.compare(pos1.getX(), pos2.getX());
            if (xSort == 0) {
                return Double.compare(pos1.getY(), pos2.getY());
            } else {
                return xSort;
            }
        }
    }

    public static int getNumberOfPatches(@NonNull List<Patch> patches) {
        Set<String> hashes = new HashSet<>();
        for (Patch patch : patches) {
            String hash = patch.getHash();
            // add returns true only for a hash not seen before. Each distinct hash is therefore
            // logged once, and the count ignores repeats.
            if (hashes.add(hash)) {
                Timber.d("getNumberOfPatches: hash %s", hash);
            }
        }
        return hashes.size();
    }

    public static int getNumberOfColors(@NonNull List<Patch> patches) {
        Set<String> colors = new HashSet<>();
        for (Patch patch : patches) {
            // Distinct hex strings are counted, so two patches with the same color count once.
            colors.add(patch.getFillColor().getColorHex());
        }
        return colors.size();
    }

    public static int getNumberOfGroups(@NonNull List<Patch> patches) {
        Set<Integer> groups = new HashSet<>();
        for (Patch patch : patches) {
            groups.add(patch.getGroup());
        }
        return groups.size();
    }

    public static boolean isPolygonDegenerated(@NonNull SimplePolygon2D polygon2D) {

        // A vertex of a simple polygon is the end of exactly two edges, once as a first point and
        // once as a last point. A count above two means another vertex lies within 0.0001 of it,
        // and the method returns as soon as that happens.
        for (Point2D vertex : polygon2D.vertices()) {
            int vertexTrafficCount = 0;
            for (LineSegment2D edge : polygon2D.edges()) {
                if (edge.firstPoint().almostEquals(vertex, 0.0001)) {
                    vertexTrafficCount++;
                }
                if (edge.lastPoint().almostEquals(vertex, 0.0001)) {
                    vertexTrafficCount++;
                }
                if (vertexTrafficCount > 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPolygonSelfIntersecting(@NonNull SimplePolygon2D polygon2D) {
        Collection<LineSegment2D> edges = polygon2D.edges();
        for (LineSegment2D line1 : edges) {
            for (LineSegment2D line2 : edges) {
                // Every edge is paired with every other edge, so each pair is tested twice. The
                // reference check skips an edge against itself, and areConnectedLines skips
                // neighbours, which always meet at their shared vertex.
                if (line1 == line2) continue;
                if (areConnectedLines(line1, line2)) continue;
                if (line1.intersection(line2) == null) continue;
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static String createIdPattern() {
        // Returns the current local time to the second as 14 digits, so two calls within the same
        // second give the same id.
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar cal = Calendar.getInstance();
        return df.format(cal.getTime());
    }

    public static List<SimplePolygon2D> sortByPosition(@NonNull List<SimplePolygon2D> polygons) {
        // Sorts the given list in place and returns that same list, not a copy.
        polygons.sort(new ComparatorPolygonByXY());
        return polygons;
    }
}
