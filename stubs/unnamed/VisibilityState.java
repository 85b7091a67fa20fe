package unnamed;

/** Stand-in for an AdMob internal (not served): whether an ad view is visible. */
public class VisibilityState {
    public final boolean visible;

    public VisibilityState(boolean visible) {
        this.visible = visible;
    }
}
