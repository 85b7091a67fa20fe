package unnamed;

/** Stand-in for an AdMob internal (not served): the residue only passes it along. */
public interface TokenStore {
}
