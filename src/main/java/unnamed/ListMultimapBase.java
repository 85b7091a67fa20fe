/*
 * Base class for multimaps that keep each key's values in a List, built on MapBasedMultimap's
 * backing map and totalSize count. put creates a key's list on first use, and per-key views are
 * wrapped so random-access lists keep that marker.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ListMultimapBase<K, V> extends MapBasedMultimap<K, V> implements ListMultimapApi {
    private static final long serialVersionUID = 6588350623831699109L;

    public ListMultimapBase(Map<K, Collection<V>> map) {
        super(map);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        // The map view is created once and cached in asMapView, so repeated calls return the same
        // object.
        Map map = this.asMapView;
        if (map == null) {
            map = createAsMap();
            this.asMapView = map;
        }
        return map;
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        return super.equals(object);
    }

    @Override
    public Collection<V> wrapCollection(K k, Collection<V> collection) {
        // Assumes each stored collection is a List; a RandomAccess list gets the random-access
        // wrapper so the view still reports RandomAccess.
        List list = (List) collection;
        if (list instanceof RandomAccess) {
            return new MapBasedMultimap.RandomAccessWrappedList(k, list, null);
        }
        return new MapBasedMultimap.WrappedList(k, list, null);
    }

    @CanIgnoreReturnValue
    public boolean put(@NullableDecl K key, @NullableDecl V value) {
        // A new key's collection is stored only after its first add succeeds, so put never leaves
        // an empty collection in the map. totalSize grows by one for each accepted value, and the
        // result tells whether the value was added.
        Collection collection = (Collection) map.get(key);
        boolean add = true;
        if (collection == null) {
            collection = createCollection();
            if (collection.add(value)) {
                this.totalSize++;
                this.map.put(key, collection);
            } else {
                StringBuilder sb = new StringBuilder(46);
                sb.append("New Collection violated the Collection spec");
                throw new AssertionError(sb.toString());
            }
        } else if (collection.add(value)) {
            this.totalSize++;
        } else {
            add = false;
        }
        return add;
    }
}
