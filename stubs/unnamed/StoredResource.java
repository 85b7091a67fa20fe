package unnamed;

/** Stand-in for a library stored resource (not served): ResourceHolder holds it. */
public class StoredResource {
}
