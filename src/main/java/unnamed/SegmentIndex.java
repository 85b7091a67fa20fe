/*
 * Index of a stream's segments starting at startUs; each entry has an id, a byte offset and a
 * length, and the list is stored as given.
 */
package unnamed;

import java.util.List;

public final class SegmentIndex {
    public final List<Entry> entries;
    public final long startUs;

    public SegmentIndex(long startUs, List<Entry> entries) {
        this.startUs = startUs;
        this.entries = entries;
    }

    public static final class Entry {
        public final String id;
        public final long length;
        public final long offset;

        public Entry(String id, String type, long offset, long length) {
            this.id = id;
            this.offset = offset;
            this.length = length;
        }
    }
}
