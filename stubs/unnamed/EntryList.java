package unnamed;

/** Stand-in for a library ranked list (not served): only its entry type with the rank EntryComparator2 reads. */
public final class EntryList {
    private EntryList() {
    }

    /** One entry and its rank. */
    public static final class Entry {
        public final int rank;

        public Entry(int rank) {
            this.rank = rank;
        }
    }
}
