/*
 * Interface with no methods and one shared anonymous instance, EMPTY.
 */
package unnamed;

public interface Placeholder {
    public static final Placeholder EMPTY = new Placeholder() {
    };
}
