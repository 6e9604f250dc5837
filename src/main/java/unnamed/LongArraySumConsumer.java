/*
 * Merges two long[] accumulators in place by adding the second array's slots 0 and 1 into the
 * first's, e.g. {3,5} + {2,1} gives {5,6}.
 */
package unnamed;

import java8.util.function.BiConsumer;

public final class LongArraySumConsumer implements BiConsumer {

    public static final LongArraySumConsumer INSTANCE = new LongArraySumConsumer();

    @Override // java8.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        long[] jArr = (long[]) obj;
        jArr[0] = jArr[0] + ((long[]) obj2)[0];
        jArr[1] = jArr[1] + ((long[]) obj2)[1];
    }
}
