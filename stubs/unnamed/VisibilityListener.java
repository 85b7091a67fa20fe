package unnamed;

/** Stand-in for an AdMob internal (not served): told when a tracked ad becomes visible or not. */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
