/*
 * Marks a Transform2D as a projection; it declares no methods itself.
 */
package cz.belremex.quiltcat.gx.math.geom2d.transform;

public interface Projection2D extends Transform2D {
}
