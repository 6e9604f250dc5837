package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Iterates over an array of iterators, returning each one and clearing its slot in the array.
 */
public final class ConcatenatedIterator extends UnmodifiableIterator<Object> {
    /* The iterators still to be returned */
    public final Iterator[] iterators;
    /* The index of the next iterator to return */
    public int currentIterator;

    /**
     * True while unreturned slots remain. A zero-length array is empty from the start.
     */
    @Override
    public boolean hasNext() {
        return currentIterator < iterators.length;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            Object result = iterators[currentIterator];
            // A null slot throws NullPointerException without advancing, so every later call fails
            // the same way.
            Objects.requireNonNull(result);
            // Clearing the slot stops the array from keeping a reference to an iterator after it
            // has been handed out.
            iterators[currentIterator] = null;
            currentIterator++;
            return result;
        }
        throw new NoSuchElementException();
    }

    /**
     * The array is used directly, not copied, and next() writes nulls into it.
     */
    public ConcatenatedIterator(Iterator[] iterators) {
        this.currentIterator = 0;
        this.iterators = iterators;
    }
}
