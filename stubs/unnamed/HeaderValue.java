package unnamed;

/**
 * Stand-in for Glide's LazyHeaderFactory (served under another shape: buildHeader()): one header
 * value of a LazyHeaders set, read when the header map is built.
 */
public interface HeaderValue {
    String getValue();
}
