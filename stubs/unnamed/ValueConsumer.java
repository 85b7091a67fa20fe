package unnamed;

/** Stand-in for an AdMob internal (not served): takes one value. */
public interface ValueConsumer<T> {
    void accept(T value);
}
