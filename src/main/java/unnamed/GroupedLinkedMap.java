/*
 * Pool keyed by PoolableKey in which each key owns a group of values, and the groups form a
 * circular doubly linked list around a sentinel head. get moves the key's group to the front and
 * pops its newest value, while put appends new groups at the back. removeLast therefore walks from
 * the back and takes values from the least recently requested groups first. A key that matches an
 * existing group is released, because the map keeps only the group's original key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends PoolableKey, V> {
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap();
    /**
     * Sentinel with a null key; when empty, head.next and head.prev both point to head itself.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry();

    public static class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }

        /**
         * Values come out last-in first-out; an empty or never-filled group returns null.
         */
        public V pop() {
            int valueCount = getValueCount();
            if (valueCount > 0) {
                return this.values.remove(valueCount - 1);
            }
            return null;
        }

        public int getValueCount() {
            return this.values != null ? this.values.size() : 0;
        }
    }

    public GroupedLinkedMap() {
    }

    public V get(K key) {
        LinkedEntry<K, V> entry = (LinkedEntry) this.keyToEntry.get(key);
        if (entry == null) {
            // A get on an unknown key still creates an empty group, which returns null now and is
            // dropped later by removeLast.
            entry = new LinkedEntry(key);
            this.keyToEntry.put(key, entry);
        } else {
            // The stored key stays in the map, so the caller's equal duplicate is released.
            key.release();
        }
        makeHead(entry);
        return entry.pop();
    }

    public void put(K key, V value) {
        LinkedEntry<K, V> entry = (LinkedEntry) this.keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            makeTail(entry);
            this.keyToEntry.put(key, entry);
        } else {
            key.release();
        }
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    public V removeLast() {
        LinkedEntry<K, V> last = this.head.prev;
        // LinkedEntry does not override equals, so this is an identity check that stops the walk
        // at the sentinel.
        while (!last.equals(this.head)) {
            V pop = last.pop();
            if (pop != null) {
                return pop;
            }
            // Drop groups that have run out of values
            removeEntry(last);
            this.keyToEntry.remove(last.key);
            ((PoolableKey) last.key).release();
            // After unlinking, last.prev still points to the old neighbour, so the walk moves on
            // toward the front. For example, back groups holding 0 and then 2 values yield the
            // second group's newest value.
            last = last.prev;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
        boolean hasEntries = false;
        for (LinkedEntry<K, V> linkedEntry = this.head.next; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.next) {
            hasEntries = true;
            stringBuilder.append('{').append(linkedEntry.key).append(':').append(linkedEntry.getValueCount()).append("}, ");
        }
        if (hasEntries) {
            // Trims the trailing ", " so the output reads like GroupedLinkedMap( {k:2}, {j:1} ).
            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        }
        return stringBuilder.append(" )").toString();
    }

    private void makeHead(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = this.head;
        entry.next = this.head.next;
        updateEntry(entry);
    }

    private void makeTail(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = this.head.prev;
        entry.next = this.head;
        updateEntry(entry);
    }

    private static <K, V> void removeEntry(LinkedEntry<K, V> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    private static <K, V> void updateEntry(LinkedEntry<K, V> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }
}
