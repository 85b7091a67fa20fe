package unnamed;

/** Stand-in for a library helper (not served): SharedHolder holds one shared instance of it. */
public class SharedHelper {
}
