package unnamed;

/** Stand-in for an AdMob internal (not served): takes one value. */
public interface ResultConsumer<T> {
    void accept(T value);
}
