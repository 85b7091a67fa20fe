/*
 * Interface for any object that can be told to dismiss itself.
 */
package unnamed;

public interface Dismissible {
    void dismiss();
}
