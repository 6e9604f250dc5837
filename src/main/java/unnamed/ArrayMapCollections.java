/*
 * Adapts an androidx ArrayMap to the MapCollections base by forwarding each operation to the
 * wrapped map, reading its backing array and size fields directly.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class ArrayMapCollections extends MapCollections<Object, Object> {
    public final ArrayMap map;

    public ArrayMapCollections(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Object getCell(int index, int offset) {
        // ArrayMap keeps keys and values interleaved in mArray, so offset 0 reads the key and 1
        // the value; index 2 with offset 1 reads slot 5.
        return this.map.mArray[(index << 1) + offset];
    }

    @Override
    public final Map<Object, Object> toMap() {
        return this.map;
    }

    @Override
    public final int size() {
        return this.map.mSize;
    }

    @Override
    public final int indexOfKey(Object key) {
        return this.map.indexOfKey(key);
    }

    @Override
    public final int indexOfValue(Object value) {
        return this.map.indexOfValue(value);
    }

    @Override
    public final void put(Object key, Object value) {
        this.map.put(key, value);
    }

    @Override
    public final void removeAt(int index) {
        this.map.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object value) {
        return this.map.setValueAt(index, value);
    }
}
