package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * Stand-in for Guava's AbstractMapBasedMultimap (package-private in the served Guava): a multimap
 * kept as a map from each key to the non-empty collection of its values, with totalSize values in
 * all, and the map, key-set and list views over it that the residue creates. Only what the
 * residue uses.
 */
public abstract class MapBasedMultimap<K, V> implements Serializable {
    public transient Map<K, Collection<V>> map;
    public transient int totalSize;
    public transient Map<K, Collection<V>> asMapView;

    public MapBasedMultimap(Map<K, Collection<V>> map) {
        if (!map.isEmpty()) {
            throw new IllegalArgumentException();
        }
        this.map = map;
    }

    /** A new, empty collection for one key's values. */
    public abstract Collection<V> createCollection();

    /** A live view of one key's values that keeps the map and totalSize up to date. */
    public abstract Collection<V> wrapCollection(K key, Collection<V> collection);

    public Map<K, Collection<V>> asMap() {
        Map<K, Collection<V>> result = asMapView;
        if (result == null) {
            result = createAsMap();
            asMapView = result;
        }
        return result;
    }

    public Map<K, Collection<V>> createAsMap() {
        return new AsMap(map);
    }

    public Set<K> createKeySet() {
        return new KeySet(map);
    }

    public int size() {
        return totalSize;
    }

    /** Two multimaps are equal when their map views are. */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Only another MapBasedMultimap can be equal here; Guava compares asMap() with any
        // Multimap.
        return object instanceof MapBasedMultimap && asMap().equals(((MapBasedMultimap<?, ?>) object).asMap());
    }

    @Override
    public int hashCode() {
        return asMap().hashCode();
    }

    /** Drops all values of the key's collection from the count and empties it. */
    private void dropValues(Collection<V> collection) {
        totalSize -= collection.size();
        collection.clear();
    }

    /** The map view: each key to a live view of its values. */
    public class AsMap extends AbstractMap<K, Collection<V>> {
        public final Map<K, Collection<V>> submap;

        public AsMap(Map<K, Collection<V>> submap) {
            this.submap = submap;
        }

        @Override
        public int size() {
            return submap.size();
        }

        @Override
        public boolean containsKey(Object key) {
            // A key of the wrong type may throw here; Guava's containsKey returns false instead.
            return submap.containsKey(key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Collection<V> get(Object key) {
            // Likewise, submap.get may throw for such a key, where Guava returns null.
            Collection<V> collection = submap.get(key);
            return collection == null ? null : wrapCollection((K) key, collection);
        }

        @Override
        public Collection<V> remove(Object key) {
            Collection<V> collection = submap.remove(key);
            if (collection == null) {
                return null;
            }
            Collection<V> removed = createCollection();
            removed.addAll(collection);
            dropValues(collection);
            return removed;
        }

        @Override
        public Set<Entry<K, Collection<V>>> entrySet() {
            return new AbstractSet<Entry<K, Collection<V>>>() {
                @Override
                public int size() {
                    return submap.size();
                }

                @Override
                public Iterator<Entry<K, Collection<V>>> iterator() {
                    final Iterator<Entry<K, Collection<V>>> entries = submap.entrySet().iterator();
                    return new Iterator<Entry<K, Collection<V>>>() {
                        Collection<V> current;

                        @Override
                        public boolean hasNext() {
                            return entries.hasNext();
                        }

                        @Override
                        public Entry<K, Collection<V>> next() {
                            Entry<K, Collection<V>> entry = entries.next();
                            current = entry.getValue();
                            return new SimpleImmutableEntry<>(entry.getKey(), wrapCollection(entry.getKey(), current));
                        }

                        @Override
                        public void remove() {
                            entries.remove();
                            dropValues(current);
                            current = null;
                        }
                    };
                }
            };
        }
    }

    /** The map view over a sorted backing map. */
    public class SortedAsMap extends AsMap implements SortedMap<K, Collection<V>> {
        public SortedAsMap(SortedMap<K, Collection<V>> submap) {
            super(submap);
        }

        SortedMap<K, Collection<V>> sortedMap() {
            return (SortedMap<K, Collection<V>>) submap;
        }

        @Override
        public Comparator<? super K> comparator() {
            return sortedMap().comparator();
        }

        @Override
        public K firstKey() {
            return sortedMap().firstKey();
        }

        @Override
        public K lastKey() {
            return sortedMap().lastKey();
        }

        @Override
        public SortedMap<K, Collection<V>> headMap(K toKey) {
            return new SortedAsMap(sortedMap().headMap(toKey));
        }

        @Override
        public SortedMap<K, Collection<V>> subMap(K fromKey, K toKey) {
            return new SortedAsMap(sortedMap().subMap(fromKey, toKey));
        }

        @Override
        public SortedMap<K, Collection<V>> tailMap(K fromKey) {
            return new SortedAsMap(sortedMap().tailMap(fromKey));
        }
    }

    /** The map view over a navigable backing map (its navigation methods are not called by the residue). */
    public class NavigableAsMap extends SortedAsMap {
        public NavigableAsMap(NavigableMap<K, Collection<V>> submap) {
            super(submap);
        }
    }

    /** The key-set view: removing a key removes all its values. */
    public class KeySet extends AbstractSet<K> {
        public final Map<K, Collection<V>> submap;

        public KeySet(Map<K, Collection<V>> submap) {
            this.submap = submap;
        }

        @Override
        public int size() {
            return submap.size();
        }

        @Override
        public boolean contains(Object key) {
            return submap.containsKey(key);
        }

        @Override
        public boolean remove(Object key) {
            Collection<V> collection = submap.remove(key);
            if (collection == null) {
                return false;
            }
            dropValues(collection);
            return true;
        }

        @Override
        public Iterator<K> iterator() {
            final Iterator<Entry<K, Collection<V>>> entries = submap.entrySet().iterator();
            return new Iterator<K>() {
                Collection<V> current;

                @Override
                public boolean hasNext() {
                    return entries.hasNext();
                }

                @Override
                public K next() {
                    Entry<K, Collection<V>> entry = entries.next();
                    current = entry.getValue();
                    return entry.getKey();
                }

                @Override
                public void remove() {
                    entries.remove();
                    dropValues(current);
                    current = null;
                }
            };
        }
    }

    /** The key-set view over a sorted backing map. */
    public class SortedKeySet extends KeySet implements SortedSet<K> {
        public SortedKeySet(SortedMap<K, Collection<V>> submap) {
            super(submap);
        }

        SortedMap<K, Collection<V>> sortedMap() {
            return (SortedMap<K, Collection<V>>) submap;
        }

        @Override
        public Comparator<? super K> comparator() {
            return sortedMap().comparator();
        }

        @Override
        public K first() {
            return sortedMap().firstKey();
        }

        @Override
        public K last() {
            return sortedMap().lastKey();
        }

        @Override
        public SortedSet<K> headSet(K toElement) {
            return new SortedKeySet(sortedMap().headMap(toElement));
        }

        @Override
        public SortedSet<K> subSet(K fromElement, K toElement) {
            return new SortedKeySet(sortedMap().subMap(fromElement, toElement));
        }

        @Override
        public SortedSet<K> tailSet(K fromElement) {
            return new SortedKeySet(sortedMap().tailMap(fromElement));
        }
    }

    /** The key-set view over a navigable backing map (its navigation methods are not called by the residue). */
    public class NavigableKeySet extends SortedKeySet {
        public NavigableKeySet(NavigableMap<K, Collection<V>> submap) {
            super(submap);
        }
    }

    /**
     * A live view of one key's value list: adding the first value puts the list into the map,
     * removing the last takes it out, and totalSize follows every change.
     */
    public class WrappedList extends AbstractList<V> {
        public final K key;
        public final List<V> delegate;
        /** The view this one is a part of; null for a key's whole list. */
        public final WrappedList ancestor;

        public WrappedList(K key, List<V> delegate, WrappedList ancestor) {
            this.key = key;
            this.delegate = delegate;
            this.ancestor = ancestor;
        }

        @Override
        public V get(int index) {
            return delegate.get(index);
        }

        @Override
        public int size() {
            return delegate.size();
        }

        @Override
        public V set(int index, V element) {
            return delegate.set(index, element);
        }

        @Override
        public void add(int index, V element) {
            boolean wasEmpty = delegate.isEmpty();
            delegate.add(index, element);
            totalSize++;
            if (wasEmpty) {
                addToMap();
            }
        }

        @Override
        public V remove(int index) {
            V removed = delegate.remove(index);
            totalSize--;
            if (delegate.isEmpty()) {
                removeFromMap();
            }
            return removed;
        }

        void addToMap() {
            if (ancestor != null) {
                ancestor.addToMap();
            } else {
                map.put(key, delegate);
            }
        }

        /**
         * With an ancestor, this drops the key even while the ancestor's list still holds values;
         * Guava drops it only once that list is empty.
         */
        void removeFromMap() {
            if (ancestor != null) {
                ancestor.removeFromMap();
            } else {
                map.remove(key);
            }
        }
    }

    /** A WrappedList over a random-access list. */
    public class RandomAccessWrappedList extends WrappedList implements RandomAccess {
        public RandomAccessWrappedList(K key, List<V> delegate, WrappedList ancestor) {
            super(key, delegate, ancestor);
        }
    }
}
