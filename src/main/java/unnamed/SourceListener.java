/*
 * An EventSource.Listener under its own name, adding no members.
 */
package unnamed;

public interface SourceListener extends EventSource.Listener {

}
