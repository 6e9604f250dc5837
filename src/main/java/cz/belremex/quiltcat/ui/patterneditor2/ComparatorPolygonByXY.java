/*
 * Orders polygons by their bounding boxes, smaller minimum x first and then smaller minimum y;
 * null polygons or null boxes compare as equal.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import math.geom2d.polygon.SimplePolygon2D;

import java.util.Comparator;

public class ComparatorPolygonByXY implements Comparator<SimplePolygon2D> {
    @Override
    public int compare(SimplePolygon2D o1, SimplePolygon2D o2) {
        if (o1 == null || o2 == null)
            return 0;

        // boundingBox is called on both polygons at every comparison, so a sort computes boxes
        // many times per polygon.
        var o1Box = o1.boundingBox();
        var o2Box = o2.boundingBox();
        if (o1Box == null || o2Box == null)
            return 0;

        if (o1Box.getMinX() < o2Box.getMinX())
            return -1;
        if (o1Box.getMinX() > o2Box.getMinX())
            return +1;

        if (o1Box.getMinY() < o2Box.getMinY())
            return -1;
        if (o1Box.getMinY() > o2Box.getMinY())
            return +1;

        return 0;
    }
}
