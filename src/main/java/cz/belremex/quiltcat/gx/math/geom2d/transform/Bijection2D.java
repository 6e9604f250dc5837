/*
 * Marks a Transform2D whose mapping can be undone by invert().
 */
package cz.belremex.quiltcat.gx.math.geom2d.transform;

public interface Bijection2D extends Transform2D {
    Bijection2D invert();
}
