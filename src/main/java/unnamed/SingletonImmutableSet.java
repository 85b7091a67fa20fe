/*
 * Immutable set that holds exactly one element. The element's hash code is cached lazily in
 * cachedHash. Iteration, array copying and list conversion each yield just that element.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class SingletonImmutableSet<E> extends ReadOnlySet<E> {
    public transient int cachedHash;
    public final transient E element;

    /**
     * This constructor rejects null; the two-argument one accepts a precomputed hash and does no
     * null check.
     */
    public SingletonImmutableSet(E element) {
        Objects.requireNonNull(element);
        this.element = element;
    }

    public SingletonImmutableSet(E element, int cachedHash) {
        this.element = element;
        this.cachedHash = cachedHash;
    }

    @Override
    public final boolean contains(Object obj) {
        // Delegates to the element's equals, so contains(null) is false under the usual equals
        // contract.
        return this.element.equals(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = this.cachedHash;
        // 0 means not yet computed, so an element whose hash really is 0 is recomputed on every
        // call.
        if (hash != 0) {
            return hash;
        }
        int hashCode = this.element.hashCode();
        this.cachedHash = hashCode;
        return hashCode;
    }

    @Override
    public final Iterator iterator() {
        return singletonIterator();
    }

    @Override
    public final boolean isHashCodeCached() {
        return this.cachedHash != 0;
    }

    @Override
    public final String toString() {
        String elementText = this.element.toString();
        // The capacity is the text length plus two for the brackets; for example, element "a"
        // gives "[a]".
        StringBuilder sb = new StringBuilder(String.valueOf(elementText).length() + 2);
        sb.append('[');
        sb.append(elementText);
        sb.append(']');
        return sb.toString();
    }

    @Override
    public final ReadOnlyList<E> asImmutableList() {
        return ReadOnlyList.of(this.element);
    }

    @Override
    public final int copyIntoArray(Object[] array, int offset) {
        // Writes one slot and returns the next free offset, so the array must have room at offset.
        array[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final boolean isPartialView() {
        // The set owns its element rather than viewing a larger collection.
        return false;
    }

    @Override
    public final ReadOnlyIterator<E> singletonIterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }
}
