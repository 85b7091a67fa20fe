package unnamed;

/** Stand-in for an AdMob internal (not served): handles one ad event. */
public interface OnEventListener {
    void handle(AdEvent adEvent);
}
