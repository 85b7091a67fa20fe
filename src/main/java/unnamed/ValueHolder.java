/*
 * Mutable box for a single value of type V, which can be read or replaced through value.
 */
package unnamed;

public final class ValueHolder<V> {
  public V value;

  public ValueHolder(V value) {
    this.value = value;
  }
}
