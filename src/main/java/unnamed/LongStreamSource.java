/*
 * Holds an identity value and a long binary operator, and passes both to a new g0 on each call.
 */
package unnamed;

import java8.util.function.LongBinaryOperator;

public final class LongStreamSource extends CollectorBase {
    public final LongBinaryOperator op;
    public final long identity;
    
    public LongStreamSource(final long $identity, final LongBinaryOperator $op) {
        op = $op;
        identity = $identity;
    }
    
    @Override
    public final Collector2 createLongStream() {
        // Each call makes a new object, so no state is shared between the streams it returns.
        return new java8.util.stream.g0(identity, op);
    }
}
