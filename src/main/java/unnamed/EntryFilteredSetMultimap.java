/*
 * Filtered view of a SetMultimap that keeps the filtering logic of AbstractFilteredMultimap and
 * narrows its return types to Set. Each override calls super and casts the result.
 * FilteredEntrySet gives the entry collection the Set interface, with equals and hashCode going
 * through Sets.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

@GwtCompatible
public final class EntryFilteredSetMultimap<K, V> extends AbstractFilteredMultimap<K, V> implements FilteredMultimapApi<K, V> {
    @Override
    public final SetMultimap<K, V> unfiltered() {
        // Callers must wrap a SetMultimap; otherwise this cast throws ClassCastException.
        return (SetMultimap) this.unfiltered;
    }

    @Override
    public final Set<Map.Entry<K, V>> entries() {
        return (Set) super.entries();
    }

    @Override
    public final Set<V> get(K key) {
        return (Set) super.get(key);
    }

    @Override
    public final Set<V> removeAll(@CheckForNull Object key) {
        return (Set) super.removeAll(key);
    }

    @Override
    public final Set<V> replaceValues(K key, Iterable<? extends V> values) {
        return (Set) super.replaceValues(key, values);
    }

    // Not meant to be used; always fails.
    public EntryFilteredSetMultimap() {
        super(null, null);
        throw null;
    }

    @Override
    public final Collection createCollection() {
        // Each call builds a new FilteredEntrySet bound to this multimap, giving a Set-typed entry
        // collection.
        return new FilteredEntrySet(this);
    }

    public EntryFilteredSetMultimap(Multimap multimap, Predicate predicate) {
        super(multimap, predicate);
    }

    public final class FilteredEntrySet extends AbstractFilteredMultimap<K, V>.EntryCollection implements Set<Map.Entry<K, V>> {
        @Override
        public final boolean equals(@CheckForNull Object object) {
            return Sets.a(this, object);
        }

        @Override
        public final int hashCode() {
            return Sets.b(this);
        }

        public FilteredEntrySet(AbstractFilteredMultimap outer) {
            // The qualified superclass constructor call binds the inherited EntryCollection to the
            // given outer multimap.
            outer.super();
        }
    }
}
