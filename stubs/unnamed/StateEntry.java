package unnamed;

/** Stand-in for a library state entry (not served): DeferredTask only passes it on. */
public class StateEntry {
}
