/*
 * A Spliterator over a PriorityBlockingQueue that works on an array snapshot, taken lazily by the
 * first call needing the size, so later queue changes are not seen. Splits halve the remaining
 * index range and share the snapshot array with the new spliterator. Elements come out in the
 * order toArray returned them.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;

import java8.util.Objects;
import java8.util.Spliterator;
import java8.util.Spliterators;
import java8.util.function.Consumer;

public final class PriorityQueueSpliterator<E> implements Spliterator<E> {
    public final PriorityBlockingQueue<E> queue;

    /**
     * A null array means no snapshot yet. fence is the exclusive end index and holds only once
     * array is set.
     */
    public Object[] array;
    public int index;
    public int fence;

    public PriorityQueueSpliterator(PriorityBlockingQueue<E> queue, Object[] array, int index, int fence) {
        this.queue = queue;
        this.array = array;
        this.index = index;
        this.fence = fence;
    }

    public final int getFence() {
        if (array == null) {
            // Snapshot the queue on first use
            array = queue.toArray();
            fence = array.length;
        }
        return fence;
    }

    @Override
    public final Spliterator<E> trySplit() {
        // Example: with index 0 and fence 10, mid is 5, so the new spliterator takes 0 to 5 and
        // this one continues from 5. The unsigned shift keeps the midpoint right even if lo + hi
        // overflows.
        int hi = getFence(), lo = index, mid = (lo + hi) >>> 1;
        // With fewer than two elements left, lo >= mid and no split happens.
        return (lo >= mid)
                ? null
                : new PriorityQueueSpliterator<E>(queue, array, lo, index = mid);
    }


    @Override
    public final int characteristics() {
        return Spliterator.SIZED
                | Spliterator.SUBSIZED
                | Spliterator.NONNULL;
    }

    @Override
    public final boolean tryAdvance(Consumer<? super E> action) {
        Objects.requireNonNull(action);
        int hi = getFence(), i = index;
        // The i >= 0 check also stops traversal when the starting index is negative.
        if (hi > i && i >= 0) {
            //noinspection unchecked
            E e = (E) array[index++];
            action.accept(e);
            return true;
        }
        return false;
    }

    @Override
    public final void forEachRemaining(Consumer<? super E> action) {
        Objects.requireNonNull(action);
        int i, hi = getFence();
        if ((i = index) < hi) {
            // index moves to the end before the loop, so an exception from the action still leaves
            // this spliterator exhausted.
            index = hi;
            Object[] a = array;
            for (; i < hi; ++i) {
                //noinspection unchecked
                E e = (E) a[i];
                action.accept(e);
            }
        }
    }

    @Override
    public final long estimateSize() {
        return getFence() - index;
    }

    @Override
    public final Comparator<? super E> getComparator() {
        return Spliterators.getComparator(this);
    }

    @Override
    public final long getExactSizeIfKnown() {
        return Spliterators.getExactSizeIfKnown(this);
    }

    @Override
    public final boolean hasCharacteristics(int characteristics) {
        return Spliterators.hasCharacteristics(this, characteristics);
    }
}
