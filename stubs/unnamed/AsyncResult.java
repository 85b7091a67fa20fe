package unnamed;

/** Stand-in for a library pending result (not served): ResultProvider returns it. */
public interface AsyncResult<T> {
}
