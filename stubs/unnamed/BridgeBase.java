package unnamed;

/** Stand-in for an AdMob internal (not served): the base of the JavaScript bridges. */
public interface BridgeBase {
}
