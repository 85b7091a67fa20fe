/*
 * Generic range with comparable start and end values; nothing here enforces their order.
 */
package unnamed;

public interface Interval<T extends Comparable<? super T>> {
    T getStart();

    T getEnd();
}
