/*
 * A Function that ignores its input and always returns, boxed, the double given at construction.
 */
package unnamed;

import java.util.function.Function;

public final class ConstantFunction implements Function<Double, Double> {
    public final double value;

    public ConstantFunction(double value) {
        this.value = value;
    }

    @Override
    public final Double apply(Double input) {
        return this.value;
    }
}
