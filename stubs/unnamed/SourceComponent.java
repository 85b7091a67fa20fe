package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The component a WrappedComponent is built around (only its type is used).
 */
public interface SourceComponent {
}
