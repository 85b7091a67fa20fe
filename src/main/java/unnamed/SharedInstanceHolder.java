/*
 * Holds one SharedInstance, created when this class is first initialized.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedInstance instance = new SharedInstance();
}
