package unnamed;

/** Stand-in for a library timed entry (not served): its timestamp. */
public class TimedEntry {
    public final long timestamp;

    public TimedEntry(long timestamp) {
        this.timestamp = timestamp;
    }
}
