package unnamed;

/** Stand-in for a library helper (not served): SharedInstanceHolder holds one shared instance of it. */
public class SharedInstance {
}
