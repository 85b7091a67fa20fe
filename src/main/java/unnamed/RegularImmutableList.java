/*
 * Immutable set in which elements holds the members in order for iteration and array export, and
 * table is an open-addressing hash table that contains probes. mask wraps the probe index, and
 * hash is returned as the precomputed hashCode.
 */
package unnamed;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RegularImmutableList<E> extends BaseImmutableSet<E> {
    /**
     * Shared empty instance whose null table makes contains return false for every argument.
     */
    public static final RegularImmutableList<Object> EMPTY = new RegularImmutableList(new Object[0], 0, null, 0, 0);
    public final transient Object[] elements;
    public final transient int hash;
    /**
     * Probe indices are ANDed with mask, so they stay inside table only when table has mask + 1
     * slots.
     */
    public final transient int mask;
    public final transient int size;
    public final transient Object[] table;

    public RegularImmutableList(Object[] elements, int hash, Object[] table, int mask, int size) {
        this.elements = elements;
        this.table = table;
        this.mask = mask;
        this.hash = hash;
        this.size = size;
    }

    @Override
    public int copyIntoArray(Object[] array, int i) {
        // Copies the first size slots of elements in one call instead of using the iterator the
        // base class relies on.
        System.arraycopy(this.elements, 0, array, i, this.size);
        return i + this.size;
    }

    @Override
    public boolean contains(@NullableDecl Object obj) {
        Object[] objArr = this.table;
        if (obj == null || objArr == null) {
            return false;
        }
        // Linear probing through the hash table until an empty slot is found
        int index = DimenUtils.smearedHash(obj);
        while (true) {
            // Masking wraps the probe, so with mask 7 index 8 returns to slot 0. The loop ends
            // only at a match or a null slot, so table needs at least one empty slot.
            index &= this.mask;
            Object candidate = objArr[index];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            index++;
        }
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int getLength() {
        return this.size;
    }

    @Override
    public int getArrayOffset() {
        return 0;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public ReadOnlyIterator<E> unmodifiableIterator() {
        // Iteration goes through the inherited asImmutableList, which wraps a fresh toArray copy
        // on each call when the set is not empty.
        return asImmutableList().listIterator();
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public BaseImmutableList<E> createAsList() {
        // Passes size along with elements so the list covers only the live prefix of the array.
        return BaseImmutableList.wrapArrayPrefix(this.elements, this.size);
    }
}
