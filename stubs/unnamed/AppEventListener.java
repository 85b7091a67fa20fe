package unnamed;

/** Stand-in for an AdMob internal (not served): the listener for app events (name, data) that an ad sends. */
public interface AppEventListener {
    void onAppEvent(String name, String data);
}
