package unnamed;

/** Stand-in for an AdMob internal (not served): an ad session known by its id. */
public class AdSession {
    private final String id;

    public AdSession(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The holder of the session's loaded ad, once there is one (for InstreamAdStub). */
    public AdHolder holder;

    /** Draws the session's views again with the given mute state. */
    public interface RefreshController {
        void refresh(android.view.View view, java.util.Map<String, java.lang.ref.WeakReference<android.view.View>> assetViews,
                java.util.Map<String, java.lang.ref.WeakReference<android.view.View>> clickableViews, boolean muted);
    }

    /** The views of the session's ad. */
    public interface ViewHost {
        android.view.View getView();

        java.util.Map<String, java.lang.ref.WeakReference<android.view.View>> getAssetViews();

        java.util.Map<String, java.lang.ref.WeakReference<android.view.View>> getClickableViews();
    }

    public RefreshController controller;
    public ViewHost viewHost;
}
