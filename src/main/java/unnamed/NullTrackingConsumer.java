/*
 * Records distinct elements: null sets a flag, because ConcurrentHashMap rejects null keys, and
 * any other value is added as a key with putIfAbsent, so repeats leave the map unchanged.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

import java8.util.function.Consumer;

public final class NullTrackingConsumer implements Consumer {
    public final AtomicBoolean nullSeen;
    public final ConcurrentMap seen;

    public NullTrackingConsumer(AtomicBoolean nullSeen, ConcurrentHashMap seen) {
        this.nullSeen = nullSeen;
        this.seen = seen;
    }

    @Override
    public final void accept(Object o) {
        if (o == null) {
            nullSeen.set(true);
        } else {
            Boolean value = true;
            this.seen.putIfAbsent(o, value);
        }
    }
}
