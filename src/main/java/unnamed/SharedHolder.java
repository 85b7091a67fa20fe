/*
 * Holds one SharedHelper, created at class initialization and shared by all callers.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedHelper instance = new SharedHelper();
}
