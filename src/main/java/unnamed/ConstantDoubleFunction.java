/*
 * A BiFunction that casts both arguments to Double and returns the value fixed at construction,
 * whatever the arguments hold.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ConstantDoubleFunction implements BiFunction {
    public final double value;

    public ConstantDoubleFunction(double value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Double firstValue = (Double) first;
        Double secondValue = (Double) second;
        return this.value;
    }
}
