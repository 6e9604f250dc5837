/*
 * Binary operator that returns the smaller of two values under the comparator. On a tie, where
 * compare returns 0, the first argument wins.
 */
package unnamed;

import java.util.Comparator;

import java8.util.function.BinaryOperator;

public final class MinComparatorOperator implements BinaryOperator {
    public final Comparator comparator;

    public MinComparatorOperator(Comparator comparator2) {
        this.comparator = comparator2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.comparator.compare(obj, obj2) > 0 ? obj2 : obj;
    }
}
