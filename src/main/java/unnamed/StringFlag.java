/*
 * Immutable pair of a boolean flag and a string label.
 */
package unnamed;

public final class StringFlag {
    public final boolean enabled;
    public final String label;

    public StringFlag(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }
}
