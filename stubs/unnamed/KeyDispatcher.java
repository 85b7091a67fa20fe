package unnamed;

/** Stand-in for a library key dispatcher (not served): the handler KeyDispatchTask calls. */
public class KeyDispatcher {
    public Handler handler;

    /** Handles one key. */
    public interface Handler {
        void handle(String key);
    }
}
