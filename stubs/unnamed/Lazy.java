package unnamed;

/** Stand-in for AdMob's shaded dagger Lazy (not served): a value computed on the first get() and kept. */
public interface Lazy<T> {
    T get();
}
