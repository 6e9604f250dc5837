/*
 * Buffers every element between begin and end, then sorts the buffer and replays it downstream.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

import java8.lang.Iterables;
import java8.util.Lists;
import java8.util.stream.Sink;

/** Specialized {@code Sink} for sorted stream operations. */
public final class SortedSink<T> extends java8.util.stream.v0<T> {
    public ArrayList<T> items;

    @Override
    public final void accept(T t) {
        this.items.add(t);
    }

    @Override
    public final void begin(long size) {
        // Sizes at or above the limit are rejected. A negative size means unknown and gives a
        // default-capacity list, while begin(10) preallocates 10 slots.
        if (size >= 2147483639L) {
            throw new IllegalArgumentException("Stream size exceeds max array size");
        }
        this.items = size >= 0L ? new ArrayList<>((int) size) : new ArrayList<>();
    }

    @Override
    public final void end() {
        Lists.sort(this.items, a);
        downstream.begin(this.items.size());
        // When b is set, forwarding stops as soon as downstream requests cancellation; otherwise
        // every element is forwarded.
        if (b) {
            for (T t : this.items) {
                if (downstream.cancellationRequested()) {
                    break;
                }
                downstream.accept(t);
            }
        } else {
            Iterables.forEach(this.items, downstream::accept);
        }
        downstream.end();
        // Dropping the buffer means accept is only valid again after a new begin.
        this.items = null;
    }

    public SortedSink(Sink downstream, Comparator comparator) {
        super(downstream, comparator);
    }
}
