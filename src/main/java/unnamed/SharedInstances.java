/*
 * Exposes one Helper, created at class initialization and shared by every user of the field.
 */
package unnamed;

public final class SharedInstances {
    public static final Helper instance = new Helper();
}
