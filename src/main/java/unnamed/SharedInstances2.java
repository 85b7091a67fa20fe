/*
 * Holds one SharedState, created when the class is initialized and shared through the static
 * field.
 */
package unnamed;

public final class SharedInstances2 {
    public static final SharedState sharedInstance = new SharedState();
}
