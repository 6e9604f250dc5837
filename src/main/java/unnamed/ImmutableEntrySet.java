/*
 * Presents an immutable map's entries as a set. Size, hash code and membership are all answered
 * from the map returned by getMap(), so no entries are stored here. On serialization the set is
 * replaced by a form holding only the map, and reading that form back returns the map's
 * entrySet().
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.io.Serializable;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * {@code entrySet} implementation backed by an {@link ImmutableMap}.
 */
@GwtCompatible(emulated = true)
public abstract class ImmutableEntrySet<K, V> extends ImmutableSet<Map.Entry<K, V>> {
	public abstract ImmutableMap<K, V> getMap();

	@Override
	public final int size() {
		return getMap().size();
	}

	@Override
	public final boolean contains(@CheckForNull Object target) {
		if (target instanceof Map.Entry) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) target;
			V mappedValue = getMap().get(entry.getKey());
			// An entry matches only when its key maps to a non-null value equal to the entry's
			// value, so an entry with a null value never matches.
			return mappedValue != null && mappedValue.equals(entry.getValue());
		}
		return false;
	}

	@Override
	public final boolean g() {
		return getMap().j();
	}

	@GwtIncompatible
	@Override
	public final boolean k() {
		return getMap().i();
	}

	@Override
	public final int hashCode() {
		return getMap().hashCode();
	}

	@GwtIncompatible
	@Override
	public Object writeReplace() {
		return new EntrySetSerializedForm<K, V>(getMap());
	}

	@GwtIncompatible
	public static final class EntrySetSerializedForm<K, V> implements Serializable {
		private static final long serialVersionUID = 0L;

		public final ImmutableMap<K, V> map;

		public EntrySetSerializedForm(ImmutableMap<K, V> map) {
			this.map = map;
		}

		public Object readResolve() {
			return map.entrySet();
		}
	}
}
