/*
 * Serves collectors as one two-argument consumer whose behavior is fixed by an int kind. Kind 0
 * appends the second argument to the StringJoiner passed as the first, and any other kind merges
 * the second IntSummaryStatistics into the first.
 */
package unnamed;

import java8.util.IntSummaryStatistics;
import java8.util.StringJoiner;
import java8.util.function.BiConsumer;

/**
 * Accumulating and combining functions used by collectors
 */
public final class CollectorAccumulator2 implements BiConsumer {

    /**
     * Adds a char sequence to a StringJoiner
     */
    public static final CollectorAccumulator2 ADD_TO_JOINER = new CollectorAccumulator2(0);
    /**
     * Combines two IntSummaryStatistics
     */
    public static final CollectorAccumulator2 COMBINE_STATS = new CollectorAccumulator2(1);

    /**
     * Only 0 is matched explicitly, so every other value, including 1, takes the combining branch.
     */
    public final int kind;

    public CollectorAccumulator2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object message, Object errors) {
        switch (kind) {
            case 0: {
                StringJoiner out = (StringJoiner) message;
                CharSequence messages = (CharSequence) errors;
                out.add(messages);
                return;
            }
            // The first argument is changed in place, and arguments of the wrong type for the kind
            // fail with ClassCastException.
            default: {
                IntSummaryStatistics out = (IntSummaryStatistics) message;
                IntSummaryStatistics err = (IntSummaryStatistics) errors;
                out.combine(err);
                return;
            }
        }
    }

}
