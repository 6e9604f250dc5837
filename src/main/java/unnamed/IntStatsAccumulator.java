/*
 * Adapter that feeds an int into an IntSummaryStatistics object; a single shared instance serves
 * all callers because it holds no state.
 */
package unnamed;

import java8.util.IntSummaryStatistics;
import java8.util.function.ObjIntConsumer;

public final class IntStatsAccumulator implements ObjIntConsumer {
    /**
     * The first argument of accept must be an IntSummaryStatistics, or the cast throws
     * ClassCastException.
     */
    public static final IntStatsAccumulator INSTANCE = new IntStatsAccumulator();

    @Override
    public final void accept(Object summaryStatistics, int value) {
        ((IntSummaryStatistics)summaryStatistics).accept(value);
    }
}
