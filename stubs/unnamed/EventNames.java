package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Stand-in for a measurement event name set (served only under obfuscated names): every event name of the served table. */
public final class EventNames {
    public static final Set<String> ALL = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(EventNameTable.NAMES)));

    private EventNames() {
    }
}
