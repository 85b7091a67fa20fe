package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The dependency an AdService is built with (only its type is used).
 */
public interface ServiceDependency {
}
