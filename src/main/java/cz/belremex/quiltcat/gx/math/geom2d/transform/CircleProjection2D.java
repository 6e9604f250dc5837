/*
 * Abstract base for circle projections; it adds no members to Projection2D.
 */
package cz.belremex.quiltcat.gx.math.geom2d.transform;

public abstract class CircleProjection2D implements Projection2D {
}
