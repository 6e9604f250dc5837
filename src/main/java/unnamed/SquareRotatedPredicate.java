/*
 * Tests a part for a nonzero rotation first, and checkSquare runs only when that holds; a non-Part
 * object throws ClassCastException.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Predicate;

/**
 * True for a part that is a square turned from its start.
 */
public final class SquareRotatedPredicate implements Predicate {
    @Override
    public final boolean test(Object part) {
        return ((Part) part).getRotation() != 0 && ((Part) part).checkSquare();
    }
}
