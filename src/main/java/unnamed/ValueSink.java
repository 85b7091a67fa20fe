/*
 * Single-method consumer contract that receives one value of type T.
 */
package unnamed;

public interface ValueSink<T> {
  void accept(T t);
}
