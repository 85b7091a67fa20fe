package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Metadata of a loaded ad (only its type is used).
 */
public class AdMetadata {
}
