package unnamed;

/** Stand-in for a library helper (not served): SharedInstances2 holds one shared instance of it. */
public class SharedState {
}
