/*
 * Interface for an object that holds one StoredResource and reports a length.
 */
package unnamed;

public interface ResourceHolder {
    void setResource(StoredResource resource);

    StoredResource getResource();

    long getLength();
}
