package unnamed;

/** Stand-in for an AdMob internal (not served): a typed dagger-style provider of one dependency. */
public interface DependencyProvider<T> {
    T get();
}
