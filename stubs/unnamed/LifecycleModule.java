package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The lifecycle module a ServiceBundle carries (only its type is used).
 */
public interface LifecycleModule {
}
