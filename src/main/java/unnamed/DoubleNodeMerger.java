/*
 * A shared stateless binary operator that casts both arguments to Node.OfDouble and passes them,
 * in order, to the constructor of java8.util.stream.t.e.a.
 */
package unnamed;

import java8.util.function.BinaryOperator;
import java8.util.stream.Node;

public final class DoubleNodeMerger implements BinaryOperator {
    public static final DoubleNodeMerger INSTANCE = new DoubleNodeMerger();
    @Override
    public final Object apply(Object a, Object b) {
        return new java8.util.stream.t.e.a((Node.OfDouble) a, (Node.OfDouble) b);
    }
}
