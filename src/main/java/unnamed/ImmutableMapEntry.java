/*
 * Map entry whose key and value are fixed in the constructor; setValue always throws.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.io.Serializable;

@GwtCompatible(serializable = true)
public class ImmutableMapEntry<K, V> extends BaseMapEntry<K, V> implements Serializable {
  public final K key;
  public final V value;

  public ImmutableMapEntry(K key, V value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public final K getKey() {
    return this.key;
  }

  @Override
  public final V getValue() {
    return this.value;
  }

  @Override
  public final V setValue(V v) {
    // Any attempt to change the value throws UnsupportedOperationException, so the entry cannot be
    // changed through the Map.Entry interface.
    throw new UnsupportedOperationException();
  }

  private static final long serialVersionUID = 0L;
}
