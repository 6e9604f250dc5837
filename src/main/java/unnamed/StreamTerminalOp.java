/*
 * Declares a terminal stream operation: the flags it sets, and how it evaluates a pipeline over a
 * spliterator, in parallel or sequentially.
 */
package unnamed;

import java8.util.Spliterator;

public interface StreamTerminalOp<E_IN, R> {
    // Stream flags set by this operation
    int getOpFlags();

    Object evaluateParallel(java8.util.stream.a helper,
                            Spliterator spliterator);

    Object evaluateSequential(java8.util.stream.a helper,
                              Spliterator spliterator);
}
