package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote in-app purchase listener.
 */
public interface InAppPurchaseListener {
}
