/*
 * Binary operator that returns the greater of two values under the stored comparator; on a tie,
 * when compare returns 0, the first argument is kept.
 */
package unnamed;

import java.util.Comparator;

import java8.util.function.BinaryOperator;

public final class ComparatorMaxOperator implements BinaryOperator {

    public final Comparator comparator;

    public ComparatorMaxOperator(final Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final Object apply(final Object a, final Object b) {
        return comparator.compare(a, b) < 0 ? b : a;
    }
}
