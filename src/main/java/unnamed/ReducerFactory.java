/*
 * Collector factory whose create builds a new BinaryReducer around the shared operator on every
 * call.
 */
package unnamed;

import java8.util.function.BinaryOperator;

public final class ReducerFactory extends CollectorBase {
    public final BinaryOperator operator;

    public ReducerFactory(BinaryOperator binaryOperator) {
        this.operator = binaryOperator;
    }

    @Override
    public final Collector2 create() {
        return new BinaryReducer(this.operator);
    }
}
