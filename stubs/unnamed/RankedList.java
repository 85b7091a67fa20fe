package unnamed;

/** Stand-in for a library ranked list (not served): only its entry type with the keys ScoreComparator reads. */
public final class RankedList {
    private RankedList() {
    }

    /** One entry: its score, then two keys that break ties. */
    public static final class Entry {
        public final int score;
        public final String primaryKey;
        public final String secondaryKey;

        public Entry(int score, String primaryKey, String secondaryKey) {
            this.score = score;
            this.primaryKey = primaryKey;
            this.secondaryKey = secondaryKey;
        }
    }
}
