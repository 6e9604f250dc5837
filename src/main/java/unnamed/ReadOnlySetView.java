/*
 * Forwards every set operation to a wrapped set except add and addAll, which always throw
 * UnsupportedOperationException. Removals still reach the wrapped set, and changes made to that
 * set show through.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;

import java.util.Collection;
import java.util.Set;

/**
 * A set view that rejects additions
 *
 * @param <E>
 */
public final class ReadOnlySetView<E> extends ForwardingSet<E> {
    public final Set<E> wrapped;

    public ReadOnlySetView(Set<E> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Set<E> delegate() {
        return this.wrapped;
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

}
