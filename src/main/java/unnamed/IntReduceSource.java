/*
 * Keeps an identity value and an IntBinaryOperator for an int reduction, and passes both to a new
 * d0 stage on each createStage call.
 */
package unnamed;

import java8.util.function.IntBinaryOperator;

public final class IntReduceSource extends CollectorBase {
    public final IntBinaryOperator reducer;
    public final int identity;

    public IntReduceSource(int identity, IntBinaryOperator reducer) {
        this.reducer = reducer;
        this.identity = identity;
    }

    @Override
    public Collector2 createStage() {
        return new java8.util.stream.d0(identity, reducer);
    }
}
