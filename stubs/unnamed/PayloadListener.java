package unnamed;

/** Stand-in for a library event listener (not served): hears an event's source and value. */
public interface PayloadListener {
    void onEvent(EventSource source, Object value);
}
