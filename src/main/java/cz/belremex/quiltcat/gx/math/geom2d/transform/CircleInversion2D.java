/*
 * Inverts points in a circle. Each point moves along the ray from the center to a distance of
 * radius squared over its own distance, so points inside the circle land outside it and points
 * outside land inside. The single-point method goes through the library's polar helpers, while the
 * array method computes the same formula inline with atan2, cos and sin. The center and radius are
 * public fields read on every call, so changing them changes later results.
 */
package cz.belremex.quiltcat.gx.math.geom2d.transform;

import math.geom2d.Angle2D;
import math.geom2d.Point2D;
import math.geom2d.conic.Circle2D;

public class CircleInversion2D implements Bijection2D {

    public Point2D center;
    public double radius;

    public CircleInversion2D(Point2D center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public CircleInversion2D(double x, double y, double radius) {
        center = new Point2D(x, y);
        this.radius = radius;
    }

    public CircleInversion2D(){
        center = new Point2D();
        radius = 1;
    }

    public CircleInversion2D(Circle2D circle){
        center = circle.center();
        radius = circle.radius();
    }
    public static CircleInversion2D create(Point2D center, double radius){
        return new CircleInversion2D(center, radius);
    }

    public static CircleInversion2D create(Circle2D circle){
        return new CircleInversion2D(circle);
    }

    @Override
    public CircleInversion2D invert() {
        // Inversion is its own inverse: applying it twice gives back the original point, so the
        // same object serves.
        return this;
    }

    @Override
    public Point2D transform(Point2D point) {
        // Example: with radius 2, a point at distance 4 gets 4 / 4 = 1, so its image lies at
        // distance 1 on the same ray.
        double newDist = radius * radius / Point2D.distance(point, center);
        double angle = Angle2D.horizontalAngle(center, point);
        return Point2D.createPolar(center, newDist, angle);
    }

    @Override
    public Point2D[] transform(Point2D[] points, Point2D[] out) {
        // A supplied out array needs at least points.length slots; each slot is replaced with a
        // new point and the array is returned.
        if (out == null){
            out = new Point2D[points.length];
        }

        if (out[0] == null){
            for (int i=0; i<out.length; i++){
                out[i] = new Point2D();
            }
        }

        double x,y;
        double newDist;
        double angle;
        double xc = center.x();
        double yc = center.y();
        double r2 = radius * radius;

        for (int i=0; i<points.length; i++){
            x = points[i].x();
            y = points[i].y();
            newDist = r2 / Point2D.distance(x,y,xc,yc);
            angle = Math.atan2(y - yc, x - xc);
            out[i] = new Point2D(xc + Math.cos(angle) * newDist, yc + Math.sin(angle) * newDist);
        }
        return out;
    }

    public Point2D center(){
        return center;
    }

    public double radius(){
        return radius;
    }
}
