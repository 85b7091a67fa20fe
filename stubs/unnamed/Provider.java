package unnamed;

/** Stand-in for AdMob's shaded dagger Provider (not served): only the member the residue calls. */
public interface Provider<T> {
    T get();
}
