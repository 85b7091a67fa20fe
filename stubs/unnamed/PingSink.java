package unnamed;

/** Stand-in for an AdMob internal (not served): sends a ping URL. */
public interface PingSink {
    void sendPing(String url);
}
