/*
 * A mutable pair of strings; both fields stay null until assigned.
 */
package unnamed;

public final class StringPair {
    public String key;
    public String value;
}
