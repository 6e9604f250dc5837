/*
 * Converts between the editor's value types: a FillColor and its int color, lists of
 * JsonCoordinate or PointF and math.geom2d polygons or polylines, and a polygon to an Android Path
 * for drawing. Each method is a static conversion that keeps vertex order and holds no state.
 * Coordinates widen from float to double going in and are cast back to float coming out.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import math.geom2d.Point2D;
import math.geom2d.polygon.Polyline2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.quilt.parts.JsonCoordinate;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.ArrayList;
import java.util.List;

public class QxTransformations {
    @ColorInt
    public static int toColor(@NonNull FillColor fillColor) {
        return fillColor.getColor();
    }

    public static FillColor toFillColor(int color) {
        return new FillColor.Builder(color).build();
    }

    @NonNull
    public static SimplePolygon2D listJsonCoordinatesToSimplePolygon2D(@NonNull List<JsonCoordinate> list) {
        // Vertices are added in list order, so the polygon's winding follows the input. An empty
        // list gives a polygon with no vertices.
        SimplePolygon2D simplePolygon2D = new SimplePolygon2D();
        for (JsonCoordinate coordinate : list) {
            simplePolygon2D.addVertex(new Point2D(coordinate.getX(), coordinate.getY()));
        }
        return simplePolygon2D;
    }

    @NonNull
    public static SimplePolygon2D listPointFtoSimplePolygon2D(@NonNull List<PointF> list) {
        SimplePolygon2D simplePolygon2D = new SimplePolygon2D();
        for (PointF pointF : list) {
            simplePolygon2D.addVertex(new Point2D(pointF.x, pointF.y));
        }
        return simplePolygon2D;
    }

    @NonNull
    public static Polyline2D listPointFtoPolyline(@NonNull List<PointF> list) {
        Polyline2D polyline2D = new Polyline2D();
        for (PointF pointF : list) {
            polyline2D.addVertex(new Point2D(pointF.x, pointF.y));
        }
        return polyline2D;
    }

    @NonNull
    public static Path toPath(@NonNull SimplePolygon2D simplePolygon2D) {
        Path path = new Path();
        // The vertices are copied into an ArrayList for indexed access. The polygon needs at least
        // one vertex, because get(0) throws on an empty list.
        List<Point2D> list = new ArrayList<>(simplePolygon2D.vertices());
        path.moveTo((float) list.get(0).getX(), (float) list.get(0).getY());
        for (int i = 1; i < list.size(); i++) {
            path.lineTo((float) list.get(i).getX(), (float) list.get(i).getY());
        }
        // close() adds the closing edge back to the first vertex. A square's four vertices
        // therefore give one moveTo, three lineTo calls and the implied fourth side.
        path.close();
        return path;
    }

    @NonNull
    public static List<JsonCoordinate> listSimplePolygon2DtoJsonCoordinates(@NonNull SimplePolygon2D simplePolygon2D) {
        List<JsonCoordinate> jsonCoordinates = new ArrayList<>();
        for (Point2D vertex : simplePolygon2D.vertices()) {
            // Each double coordinate is narrowed to float, so precision beyond float is lost on
            // the way back.
            jsonCoordinates.add(new JsonCoordinate((float) vertex.getX(), (float) vertex.getY()));
        }
        return jsonCoordinates;
    }
}
