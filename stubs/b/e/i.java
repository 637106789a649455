// Stand-in for the support library's array map (shrunk name `b.e.i`): keys and values in the
// order they were put.
package b.e;

import java.util.ArrayList;
import java.util.List;

public class i<K, V> {
    private final List<K> keys;
    private final List<V> values;
    /** The number of entries. */
    public int g;

    public i() {
        this(0);
    }

    public i(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    public V put(K key, V value) {
        final int index = keys.indexOf(key);
        if (index >= 0) return values.set(index, value);
        keys.add(key);
        values.add(value);
        g++;
        return null;
    }

    /** The key at an index. */
    public K c(int index) {
        return keys.get(index);
    }

    /** The value at an index. */
    public V e(int index) {
        return values.get(index);
    }
}
