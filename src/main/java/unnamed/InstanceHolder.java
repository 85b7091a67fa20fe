/*
 * Holds one shared FlagBasedProvider, created when this class is first initialized.
 */
package unnamed;

public final class InstanceHolder {

  public static final FlagBasedProvider instance = new FlagBasedProvider();
}
