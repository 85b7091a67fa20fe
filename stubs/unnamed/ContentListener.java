package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote full-screen content listener.
 */
public interface ContentListener {
}
