package unnamed;

/** Stand-in for an AdMob internal (not served): a listener for ad size changes. */
public interface SizeListener {
}
