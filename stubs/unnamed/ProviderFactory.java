package unnamed;

/** Stand-in for AdMob's shaded dagger Factory (not served): a Provider that builds its value on each get(). */
public interface ProviderFactory<T> extends Provider<T> {
}
