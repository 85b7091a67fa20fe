/*
 * Single-method callback that receives one value of type T through accept and returns nothing.
 */
package unnamed;

public interface ValueCallback2<T> {
    void accept(T t);
}
