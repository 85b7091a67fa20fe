package unnamed;

/** Stand-in for a library event (not served): EventCallback2 receives it. */
public class CallbackEvent {
}
