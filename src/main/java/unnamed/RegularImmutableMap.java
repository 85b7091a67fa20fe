/*
 * An immutable hash map that keeps keys and values interleaved in one array and finds them through
 * an open-addressing table of key positions. create checks each pair, picks a byte, short or int
 * table by table size, and rejects duplicate keys through duplicateKeyException. get probes the
 * same table with the same hash and the same step. A map of zero entries shares EMPTY and a map of
 * one entry carries no table, matching its key directly.
 */
package unnamed;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class RegularImmutableMap<K, V> extends ImmutableMap<K, V> {
    /**
     * Shared map for n == 0; its null table and size 0 make get return null for any key.
     */
    public static final ImmutableMap<Object, Object> EMPTY = new RegularImmutableMap<>(
            null, new Object[0], 0);

    /**
     * Keys sit at even indexes with each value directly after its key, so for a key index i the
     * value is at i ^ 1 (e.g. 4 ^ 1 = 5).
     */
    public final transient Object[] entries;
    // Open-addressing table of key indexes; byte[], short[] or int[] depending on the table size
    public final transient Object keyHashTable;
    public final transient int size;

    public RegularImmutableMap(Object keyHashTable, Object[] entries, int size) {
        this.keyHashTable = keyHashTable;
        this.entries = entries;
        this.size = size;
    }

    public static IllegalArgumentException duplicateKeyException(Object key, Object value, Object[] array, int index) {
        String keyStr = String.valueOf(key);
        String valueStr = String.valueOf(value);
        String previousKeyStr = String.valueOf(array[index]);
        String previousValueStr = String.valueOf(array[index ^ 1]);

        // 39 is the length of the fixed text passed below: 32 for the prefix, 1 for each of the
        // two "=" signs and 5 for " and ". It sizes the builder for the whole message.
        int totalLength = keyStr.length() + valueStr.length() + previousKeyStr.length() + previousValueStr.length() + 39;

        return new IllegalArgumentException(ViewUtils.appendFour(
                ViewUtils.newBuilderFour(totalLength,
                        "Multiple entries with same key: ", keyStr, "=", valueStr), " and ", previousKeyStr, "=", previousValueStr));
    }

    public static <K, V> RegularImmutableMap<K, V> create(
            int n, Object[] keysAndValues) {
        if (n == 0) {
            return (RegularImmutableMap<K, V>) EMPTY;
        }
        Object hashTable = null;
        int entryIndex = 0;
        if (n == 1) {
            // A single pair needs no table, because get compares entries[0] directly.
            Checks.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
            return new RegularImmutableMap<K, V>(null, keysAndValues, 1);
        }
        // keysAndValues.length >> 1 is the number of whole pairs the array holds, e.g. 9 slots
        // give 4.
        Checks.checkSize(n, keysAndValues.length >> 1);
        int tableSize = Hashing.tableSize(n);
        if (n == 1) {
            Checks.checkEntryNotNull(keysAndValues[0], keysAndValues[1]);
        } else {
            // The mask reaches every slot only when tableSize is a power of two. bucket & mask
            // then wraps probes past the end back to the start, e.g. with size 8, bucket 8 becomes
            // 0.
            int mask = tableSize - 1;
            if (tableSize <= 128) {
                byte[] table = new byte[tableSize];
                hashTable = table;
                // -1 marks an empty slot. Read back unsigned with & 0xff, it becomes 255, the
                // value the probe tests for.
                Arrays.fill(table, (byte) -1);
                while (entryIndex < n) {
                    // The slot stores the key's array index (twice the entry number) rather than
                    // the entry number, so lookups read the key at entries[index] directly.
                    int keyIndex = entryIndex * 2;
                    Object key = keysAndValues[keyIndex];
                    Object value = keysAndValues[keyIndex ^ 1];
                    Checks.checkEntryNotNull(key, value);
                    int bucket = Checks.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int previousIndex = table[bucket] & 0xff;
                        if (previousIndex == 255) {
                            table[bucket] = (byte) keyIndex;
                            entryIndex++;
                            break;
                        }
                        // An occupied slot holding an equal key means the key was already added.
                        // Otherwise linear probing moves on to the next slot.
                        if (keysAndValues[previousIndex].equals(key)) {
                            throw duplicateKeyException(key, value, keysAndValues, previousIndex);
                        }
                        bucket++;
                    }
                }
            } else if (tableSize <= 32768) {
                short[] table = new short[tableSize];
                hashTable = table;
                // Same scheme with 16-bit slots, where -1 reads back as 65535 through & 0xffff.
                Arrays.fill(table, (short) -1);
                while (entryIndex < n) {
                    int keyIndex = entryIndex * 2;
                    Object key = keysAndValues[keyIndex];
                    Object value = keysAndValues[keyIndex ^ 1];
                    Checks.checkEntryNotNull(key, value);
                    int bucket = Checks.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int previousIndex = table[bucket] & 0xffff;
                        if (previousIndex == 65535) {
                            table[bucket] = (short) keyIndex;
                            entryIndex++;
                            break;
                        }
                        if (keysAndValues[previousIndex].equals(key)) {
                            throw duplicateKeyException(key, value, keysAndValues, previousIndex);
                        }
                        bucket++;
                    }
                }
            } else {
                // Larger tables use int slots, read signed, so -1 is tested as is.
                int[] table = new int[tableSize];
                hashTable = table;
                Arrays.fill(table, -1);
                while (entryIndex < n) {
                    int keyIndex = entryIndex * 2;
                    Object key = keysAndValues[keyIndex];
                    Object value = keysAndValues[keyIndex ^ 1];
                    Checks.checkEntryNotNull(key, value);
                    int bucket = Checks.smear(key.hashCode());
                    while (true) {
                        bucket &= mask;
                        int previousIndex = table[bucket];
                        if (previousIndex == -1) {
                            table[bucket] = keyIndex;
                            entryIndex++;
                            break;
                        }
                        if (keysAndValues[previousIndex].equals(key)) {
                            throw duplicateKeyException(key, value, keysAndValues, previousIndex);
                        }
                        bucket++;
                    }
                }
            }
        }
        return new RegularImmutableMap<K, V>(hashTable, keysAndValues, n);
    }

    @Override
    @NullableDecl
    public final V get(@NullableDecl Object object) {
        Object hashTable = this.keyHashTable;
        Object[] entries = this.entries;
        int size = this.size;
        // null is never stored as a key, so a null lookup returns null without probing.
        if (object == null) {
            return null;
        }
        if (size == 1) {
            if (entries[0].equals(object)) {
                return (V) entries[1];
            }
            return null;
        }
        // For maps made by create, only EMPTY reaches here with a null table.
        if (hashTable == null) {
            return null;
        }
        if (hashTable instanceof byte[]) {
            byte[] table = (byte[]) hashTable;
            int mask = table.length - 1;
            int bucket = Checks.smear(object.hashCode());
            // Probing ends only at an empty slot or an equal key, so lookups rely on the table
            // keeping at least one slot empty. Example: with mask 7, a smeared hash of 13 starts
            // at bucket 5; if slot 5 holds another key, slot 6 is tried next.
            while (true) {
                bucket &= mask;
                int index = table[bucket] & 0xff;
                if (index == 255) {
                    return null;
                }
                if (entries[index].equals(object)) {
                    return (V) entries[index ^ 1];
                }
                bucket++;
            }
        }
        if (hashTable instanceof short[]) {
            short[] table = (short[]) hashTable;
            int mask = table.length - 1;
            int bucket = Checks.smear(object.hashCode());
            while (true) {
                bucket &= mask;
                int index = table[bucket] & 0xffff;
                if (index == 65535) {
                    return null;
                }
                if (entries[index].equals(object)) {
                    return (V) entries[index ^ 1];
                }
                bucket++;
            }
        }
        // Any table that is neither byte[] nor short[] is treated as int[].
        int[] table = (int[]) hashTable;
        int mask = table.length - 1;
        int bucket = Checks.smear(object.hashCode());
        while (true) {
            bucket &= mask;
            int index = table[bucket];
            if (index == -1) {
                return null;
            }
            if (entries[index].equals(object)) {
                return (V) entries[index ^ 1];
            }
            bucket++;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
