/*
 * Predicate whose test returns true for every argument, null included.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class AlwaysTruePredicate implements Predicate {
    @Override
    public final boolean test(Object o) {
        return true;
    }
}
