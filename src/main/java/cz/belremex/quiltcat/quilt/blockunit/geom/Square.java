/*
 * Builds and checks four-sided quilt pieces. mergeTriangles joins two right triangles that share a
 * hypotenuse into one Square; on any failure it logs to Crashlytics and returns null. The
 * constructor rejects polygons without four vertices or with unequal sides. Width, height and
 * diagonal are read from fixed vertex positions, so they assume the vertices are in perimeter
 * order.
 */
package cz.belremex.quiltcat.quilt.blockunit.geom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.EqualUtils;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.utility.FillColor;

public class Square extends UnitKus {

    @Nullable
    public static Square mergeTriangles(Triangle a, Triangle b) {
        try {
            final LineSegment2D pa = a.getPrepona();
            Preconditions.checkArgument(UtilitySimplePolygon2D.almostEqual(pa, b.getPrepona()));

            final Point2D ra = a.rightAnglePoint();

            final Point2D rb = b.rightAnglePoint();

            final SimplePolygon2D ctverec = new SimplePolygon2D();

            // Hypotenuse ends alternate with right-angle points so that the vertex order walks the
            // outline. Placing both hypotenuse ends next to each other would make the polygon
            // cross itself.
            ctverec.addVertex(pa.firstPoint());
            ctverec.addVertex(ra);
            ctverec.addVertex(pa.lastPoint());
            ctverec.addVertex(rb);

            return new Square(ctverec, "", null, 0, 0);
        } catch (Exception e) {
            QxFirebaseCrashlytics.log("trojuhelnik a " + a.toString());
            QxFirebaseCrashlytics.log("trojuhelnik b " + b.toString());
            QxFirebaseCrashlytics.log("trojuhelnik a " + a.toString());
            QxFirebaseCrashlytics.log("trojuhelnik b " + b.toString());
            QxFirebaseCrashlytics.recordException(e);
            return null;
        }

    }

    public Square(@NonNull final SimplePolygon2D polygon,
                  @NonNull final String hash,
                  @NonNull final FillColor color,
                  final int indexPattern,
                  final int indexPatch) {
        super(polygon, hash, color, indexPattern, indexPatch);
        Preconditions.checkArgument(polygon.vertexNumber() == 4);

        double delka = 0;
        for (LineSegment2D line : polygon.edges()) {
            // The first nonzero edge length becomes the reference that every edge must match
            // within 1e-4.
            if (delka == 0) {
                delka = line.length();
            }
            Preconditions.checkArgument(EqualUtils.almostEqual(delka, line.length(), 1e-4), "Strany ctverce nejsou stejne dlouhe");

        }
    }

    @Override
    public double getWidth() {
        return getPolygon().vertex(0).distance(getPolygon().vertex(1));
    }

    @Override
    public double getHeight() {
        return getPolygon().vertex(1).distance(getPolygon().vertex(2));
    }

    public double getUhlopricka() {
        // Vertices 0 and 2 are opposite corners, so for a side of 1 this returns about 1.414.
        return Point2D.distance(getPolygon().vertex(0), getPolygon().vertex(2));
    }

}
