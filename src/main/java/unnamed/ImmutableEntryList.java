/*
 * Shows an EntryStorage whose elements array holds keys and values interleaved as a read-only list
 * of map entries, building each entry fresh on every get.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.AbstractMap;

public final class ImmutableEntryList extends AbstractImmutableList {
    public final EntryStorage backing;

    public ImmutableEntryList(EntryStorage backing) {
        this.backing = backing;
    }

    @Override
    public final Object get(int index) {
        // size counts pairs, not slots, so with size 3 index 2 is allowed and reads elements[4]
        // and elements[5].
        Preconditions.checkElementIndex(index, this.backing.size);
        return new AbstractMap.SimpleImmutableEntry<>(this.backing.elements[index * 2], this.backing.elements[(index * 2) + 1]);
    }

    @Override
    public final int size() {
        return this.backing.size;
    }

    @Override
    public final boolean isImmutable() {
        return true;
    }
}
