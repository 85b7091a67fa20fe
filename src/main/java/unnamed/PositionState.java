/*
 * Mutable holder of an enabled flag and a start and end value.
 */
package unnamed;

public final class PositionState {
  public boolean enabled;
  public long end;
  public long start;
}
