package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A network response of the ads HTTP stack.
 */
public class AdResponse {
}
