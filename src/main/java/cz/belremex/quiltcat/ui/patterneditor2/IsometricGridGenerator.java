/*
 * Computes diamond-shaped cells for an isometric grid in unit coordinates. Cell (x, y) has its
 * origin at ((x - y) * 0.75, (x + y) * 0.75), and cellCorners turns an origin into the four points
 * of a diamond with width and height 1.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class IsometricGridGenerator {
    @NonNull
    public static List<List<PointF>> generateIsometricGrid(int rows, int columns) {
        List<List<PointF>> polygons = new ArrayList<>();
        for (int y = 0; y < rows; y++) {
            var polygon = new ArrayList<PointF>();
            for (int x = 0; x < columns; x++) {
                // Each row yields one flat list of 4 * columns points in cell order; for x = 1, y
                // = 0 the origin is (0.75, 0.75).
                polygon.addAll(cellCorners((x-y) * 3.0f / 4.0f, (y+x) * 3.0f / 4.0f));
            }
            polygons.add(polygon);
        }
        return polygons;
    }

    @NonNull
    public static List<PointF> getIntersectionPoints(int rows, int columns) {
        List<PointF> points = new ArrayList<>();
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                var x2 = (x-y) * 3.0f / 4.0f;
                var y2 = (y+x) * 3.0f / 4.0f;
                points.addAll(cellCorners(x2, y2));
                // Adds the cell's center after its four corners, giving five points per cell, with
                // no deduplication.
                points.add(new PointF(x2 + 0.5f, y2 + 0.5f));
            }
        }
        return points;
    }

    @NonNull
    public static ArrayList<PointF> cellCorners(float x, float y) {
        ArrayList<PointF> corners = new ArrayList<>();
        corners.add(new PointF(x, y + 0.5f));         // left
        corners.add(new PointF(x + 0.5f, y));         // top
        corners.add(new PointF(x + 1, y + 0.5f));     // right
        corners.add(new PointF(x + 0.5f, y + 1));     // bottom
        return corners;
    }
}
