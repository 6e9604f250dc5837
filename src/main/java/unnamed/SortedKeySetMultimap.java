/*
 * Multimap base that narrows asMap and keySet to sorted types by casting the superclass results.
 * The casts succeed only when those results are sorted instances.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

@GwtCompatible
public abstract class SortedKeySetMultimap<K, V> extends com.google.common.collect.j<K, V> {
    @Override
    public SortedMap<K, Collection<V>> asMap() {
        return (SortedMap) super.asMap();
    }

    @Override
    public SortedSet<K> keySet() {
        return (SortedSet) super.keySet();
    }

    /**
     * f returns the result of o, so both expose the same key set.
     */
    @Override
    public final Set<K> f() {
        return o();
    }

    public SortedKeySetMultimap(Map map) {
        super(map);
    }
}
