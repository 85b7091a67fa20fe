package unnamed;

/** Stand-in for AdMob's shaded dagger Lazy (not served): a value made on first use. */
public interface LazyValue<T> {
    T get();
}
