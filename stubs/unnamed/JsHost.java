package unnamed;

import android.view.View;

/** Stand-in for AdMob's ad web view interface (not served): only the members the residue calls. */
public interface JsHost extends JsEventSink, JsMessageSender {
    /** The web view client part that tracks where the ad sits on screen. */
    interface ViewClient {
        void updatePosition(int left, int top, boolean animate);
    }

    View getView();

    ViewClient getViewClient();

    void onPause();

    void onResume();

    void destroy();

    boolean isDestroyed();

    void setOwner(AdLoadController owner);
}
