/*
 * Exposes a map that must be a Guava BiMap: the values come back as an unmodifiable set, and the
 * keys for a value are looked up through the inverse map.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapView<N, E> extends MapViewBase<N, E> {
    public BiMapView(Map map) {
        super(map);
    }

    @Override
    public final Set<N> values2() {
        // The map is only cast when used, so a map that is not a BiMap fails here with
        // ClassCastException, not in the constructor.
        return Collections.unmodifiableSet(((BiMap) this.map).values());
    }

    @Override
    public final Set<E> keysOf(N node) {
        return new InverseKeySetView<>(((BiMap) this.map).inverse(), node);
    }
}
