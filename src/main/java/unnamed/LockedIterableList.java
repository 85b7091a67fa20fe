/*
 * Iterates whatever list items holds when iterator is called. The lock covers only that lookup, so
 * the traversal itself runs outside it, and until items is replaced the iteration yields nothing.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LockedIterableList<E> implements Iterable<E> {
    public final Object lock = new Object();
    public final Map<E, Integer> indexMap = new HashMap<>();
    public Set<E> uniqueItems = Collections.emptySet();
    public List<E> items = Collections.emptyList();

    @Override
    public Iterator<E> iterator() {
        synchronized (this.lock) {
            return this.items.iterator();
        }
    }
}
