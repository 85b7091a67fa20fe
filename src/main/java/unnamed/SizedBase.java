/*
 * Abstract base storing one final int passed in by the subclass.
 */
package unnamed;

public abstract class SizedBase {
  public final int value;

  public SizedBase(int value) {
    this.value = value;
  }
}
