package unnamed;

/** Stand-in for a dependency-injection provider (Firebase components / AdMob, not served under this name): only the member the residue calls. */
public interface InstanceProvider<T> {
    T get();
}
