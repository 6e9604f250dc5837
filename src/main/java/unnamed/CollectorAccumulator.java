/*
 * Serves as a two-argument accumulator whose behaviour is picked by kind: kind 0 adds the second
 * argument to a LinkedHashSet, and any other kind merges one LongSummaryStatistics into another.
 */
package unnamed;

import java.util.LinkedHashSet;

import java8.util.LongSummaryStatistics;
import java8.util.function.BiConsumer;

public final class CollectorAccumulator implements BiConsumer {
    public static final CollectorAccumulator SET_ADDER = new CollectorAccumulator(0);

    public static final CollectorAccumulator STATS_COMBINER = new CollectorAccumulator(1);

    public final int kind;

    public CollectorAccumulator(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object left, Object right) {
        switch (kind) {
            case 0:
                ((LinkedHashSet) left).add(right);
                break;
            // Any kind other than 0 takes this branch, not only kind 1.
            default:
                ((LongSummaryStatistics) left).combine((LongSummaryStatistics) right);
        }
    }
}
