package unnamed;

/** Stand-in for a library helper (not served): SharedInstances holds one shared instance of it. */
public class Helper {
}
