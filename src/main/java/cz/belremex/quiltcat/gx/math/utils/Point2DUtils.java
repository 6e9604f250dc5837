package cz.belremex.quiltcat.gx.math.utils;

import math.geom2d.Point2D;

public class Point2DUtils {

    // Tests whether b lies on the line through start and end.
    public static boolean inLine(Point2D start, Point2D b, Point2D end){
        // A vertical or horizontal line is tested by one coordinate only. Other lines use an exact
        // cross-product equality with no tolerance. When start equals end, only x is compared.
        return ((start.getX() == end.getX()) ? (b.getX() == end.getX()) :
                ((start.getY() == end.getY()) ? (b.getY() == end.getY()) :
                        ((start.getX() - end.getX()) * (end.getY() - b.getY()) == ((start.getY() - end.getY()) * (end.getX() - b.getX())))
                )
        );

    }

}
