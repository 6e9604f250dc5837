/*
 * One class fills two roles through two shared instances: a double operator that returns its input
 * unchanged, and a predicate that accepts an OptionalLong holding a value.
 */
package unnamed;

import java8.util.OptionalLong;
import java8.util.function.DoubleUnaryOperator;
import java8.util.function.Predicate;

public final class IdentityDoubleOperator implements DoubleUnaryOperator, Predicate {
    public static final IdentityDoubleOperator identityOperator = new IdentityDoubleOperator();
    public static final IdentityDoubleOperator presencePredicate = new IdentityDoubleOperator();

    @Override
    public double applyAsDouble(double d) {
        return d;
    }

    @Override
    public boolean test(Object obj) {
        // Input that is not an OptionalLong fails the cast with ClassCastException.
        return ((OptionalLong) obj).isPresent();
    }
}
