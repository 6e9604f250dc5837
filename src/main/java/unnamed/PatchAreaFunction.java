/*
 * Maps a patch to the absolute area of its polygon, so a signed area of -4.0 from one vertex order
 * gives 4.0.
 */
package unnamed;

import java.util.function.ToDoubleFunction;

import cz.belremex.quiltcat.quilt.parts.Patch;

/**
 * Area of a patch's polygon, whichever way round its vertices go.
 */
public final class PatchAreaFunction implements ToDoubleFunction<Patch> {

    @Override
    public double applyAsDouble(Patch patch) {
        return Math.abs(patch.getPolygon().area());
    }
}
