/*
 * Collects elements for a FrozenSet while deduplicating them in an open-addressing hash table, so
 * build can reuse that table instead of hashing again. Once the element count would need a larger
 * table than the one held, the table is dropped. Later elements are then appended unchecked, and
 * build hands the contents to FrozenSet.construct.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class HashedSetBuilder<E> extends ArrayBasedBuilder<E> {
	@NullableDecl
	public Object[] table;
	public int hashCodeSum;

	public HashedSetBuilder(int i) {
		super(i);
		this.table = new Object[FrozenSet.tableSize(i)];
	}

	/**
	 * Starts with no table, so add skips the hashing path and appends every element.
	 */
	public HashedSetBuilder() {
		super(4);
	}

	@Override
	public final CollectionBuilder add(Object obj) {
		Objects.requireNonNull(obj);
		if (this.table != null && FrozenSet.tableSize(this.size) <= this.table.length) {
			int length = this.table.length - 1;
			int hashCode = obj.hashCode();
			// Linear probing from the smeared hash. An occupied slot with an unequal element moves
			// the probe one slot on, and an equal element ends the search without appending. An
			// empty slot stores the element and adds its hash to hashCodeSum.
			int probe = HashUtils.smear(hashCode);
			while (true) {
				int i = probe & length;
				Object obj2 = this.table[i];
				if (obj2 == null) {
					this.table[i] = obj;
					this.hashCodeSum += hashCode;
					append((E) obj);
					break;
				} else if (obj2.equals(obj)) {
					break;
				} else {
					probe++;
				}
			}
		} else {
			this.table = null;
			append((E) obj);
		}
		return this;
	}

	@Override
	public final CollectionBuilder addAll(Iterable iterable) {
		if (this.table != null) {
			for (Object obj : iterable) {
				add(obj);
			}
		} else {
			super.addAll(iterable);
		}
		return this;
	}

	public final FrozenSet<E> build() {
		int i = this.size;
		if (i == 0) {
			return (FrozenSet<E>) RegularImmutableList.EMPTY;
		}
		if (i == 1) {
			Object obj = this.contents[0];
			int i2 = FrozenSet.flags;
			return new SingletonImmutableSet(obj);
		}
		FrozenSet<E> result;
		// The table is reused only when it is exactly the size FrozenSet wants for the final
		// count.
		if (this.table == null || FrozenSet.tableSize(i) != this.table.length) {
			result = FrozenSet.construct(this.size, this.contents);
			this.size = result.size();
		} else {
			int i3 = this.size;
			Object[] objArr = this.contents;
			int length = objArr.length;
			boolean z = true;
			// Trims contents when fewer than three quarters of it are used: with length 16 the
			// bound is 12, so 10 elements are copied into a 10-slot array, while 12 keep the
			// original array.
			if (!(i3 < (length >> 1) + (length >> 2))) {
				z = false;
			}
			Object[] copyOf = z ? Arrays.copyOf(objArr, i3) : objArr;
			Object[] table = this.table;
			result = new RegularImmutableList(copyOf, this.hashCodeSum, table, table.length - 1, this.size);
		}
		this.forceCopy = true;
		// Cleared so later adds through this builder cannot write into the table the result now
		// holds.
		this.table = null;
		return result;
	}
}
