/*
 * Predicate used to filter quilt parts down to blocks. Any other object, null included, tests
 * false.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Block;

import java8.util.function.Predicate;

/**
 * True for a part that is a block of the quilt's centre.
 */
public final class BlockPredicate implements Predicate {
    @Override
    public final boolean test(Object part) {
        return part instanceof Block;
    }
}
