package unnamed;

/** Stand-in for an AdMob internal (not served): a listener told when a full-screen ad closes. */
public interface AdClosedListener {
    void onAdClosed();
}
