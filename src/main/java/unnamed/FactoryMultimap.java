/*
 * List multimap over a caller-supplied map, whose per-key lists come from a supplied factory. The
 * key set and map views are chosen to match the backing map: navigable, sorted or plain.
 * Serialization writes the factory and map after the default fields; reading restores them in that
 * order and recomputes totalSize from the stored lists.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;

public class FactoryMultimap<K, V> extends ListMultimapBase<K, V> {
    private static final long serialVersionUID = 0;
    /**
     * Transient because writeObject stores it by hand right after the default fields.
     */
    public transient ThreadSupplier<? extends List<V>> factory;

    public FactoryMultimap(Map<K, Collection<V>> map, ThreadSupplier<? extends List<V>> factory) {
        super(map);
        this.factory = (ThreadSupplier) Objects.requireNonNull(factory);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        Map map;
        Map map2 = this.map;
        // NavigableMap is tested first because every NavigableMap is also a SortedMap; testing
        // SortedMap first would never reach the navigable view.
        if (map2 instanceof NavigableMap) {
            map = new MapBasedMultimap.NavigableAsMap((NavigableMap) this.map);
        } else if (map2 instanceof SortedMap) {
            map = new MapBasedMultimap.SortedAsMap((SortedMap) this.map);
        } else {
            map = new MapBasedMultimap.AsMap(this.map);
        }
        return map;
    }

    /**
     * Must read factory and then map, matching the order in writeObject; swapping either side
     * breaks deserialization.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        this.factory = (ThreadSupplier) objectInputStream.readObject();
        Map map = (Map) objectInputStream.readObject();
        this.map = map;
        this.totalSize = 0;
        for (Collection collection : (Collection<Collection>) map.values()) {
            // Rejects any stored empty list, keeping the rule that each key maps to at least one
            // value. totalSize sums the sizes, so {a=[1,2], b=[3]} gives 3.
            DimenUtils.checkArgument(!collection.isEmpty());
            this.totalSize += collection.size();
        }
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.factory);
        objectOutputStream.writeObject(this.map);
    }

    @Override
    public Set<K> createKeySet() {
        Set set;
        Map map = this.map;
        if (map instanceof NavigableMap) {
            set = new MapBasedMultimap.NavigableKeySet((NavigableMap) this.map);
        } else if (map instanceof SortedMap) {
            set = new MapBasedMultimap.SortedKeySet((SortedMap) this.map);
        } else {
            set = new MapBasedMultimap.KeySet(this.map);
        }
        return set;
    }

    @Override
    public Collection createCollection() {
        // Supplies a fresh list for a key; the cast requires the factory to return a List.
        return (List) this.factory.get();
    }
}
