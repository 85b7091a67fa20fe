package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote play-store purchase listener.
 */
public interface PurchaseListener {
}
