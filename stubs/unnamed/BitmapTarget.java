package unnamed;

/** Stand-in for an AdMob internal (not served): the ad container being built and the lock its changes take. */
public class BitmapTarget {
    public final Object lock = new Object();
    public final Message.Builder builder = AdContainer.newBuilder();
}
