package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The state a MetadataOwner keeps.
 */
public interface OwnerState {
}
