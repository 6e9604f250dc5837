/*
 * Keeps an IntBinaryOperator and returns a fresh java8.util.stream.e0 built around it on every
 * createStream call, so calls share no instance.
 */
package unnamed;

import java8.util.function.IntBinaryOperator;

public final class IntBinaryOperatorStreamFactory extends CollectorBase {
    public final IntBinaryOperator operator;

    public IntBinaryOperatorStreamFactory(IntBinaryOperator intBinaryOperator) {
        this.operator = intBinaryOperator;
    }

    @Override
    public final Collector2 createStream() {
        return new java8.util.stream.e0(this.operator);
    }
}
