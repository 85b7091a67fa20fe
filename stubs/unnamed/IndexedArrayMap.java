package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * Stand-in for the array map behind Glide's Options (an androidx ArrayMap that can take all the
 * entries of another map at once).
 */
public class IndexedArrayMap<K, V> extends ArrayMap<K, V> {
    public void addAll(SimpleArrayMap<? extends K, ? extends V> other) {
        putAll(other);
    }
}
