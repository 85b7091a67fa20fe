package unnamed;

/** Stand-in for a library event source (not served): only its listener type. */
public interface EventSource {

    /** Listens to an event source. */
    interface Listener {
    }
}
