package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the analytics connector's event listener registration (served only under obfuscated names): the event names to pass on and who gets them. */
public class EventFilter {
    public final Set<String> trackedEvents = new HashSet<>();
    public final EventCallbackImpl callback;

    public EventFilter(EventCallbackImpl callback) {
        this.callback = callback;
    }
}
