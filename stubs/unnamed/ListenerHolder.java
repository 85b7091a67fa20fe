package unnamed;

/** Stand-in for an AdMob internal (not served): holds the listener CloseTask calls back. */
public class ListenerHolder {
    public Listener listener;
}
