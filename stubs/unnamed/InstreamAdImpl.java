package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for an AdMob internal (not served): the in-stream ad behind InstreamAdStub; it keeps the view and callback it is given. */
public final class InstreamAdImpl extends InstreamAdStub {
    public boolean destroyed;
    public VideoController controller;
    public AdSession session;
    public IObjectWrapper view;
    public InstreamAdCallback callback;

    public InstreamAdImpl(VideoController controller, AdSession session) {
        this.controller = controller;
        this.session = session;
    }

    public void destroy() {
        destroyed = true;
        view = null;
        callback = null;
    }

    public void setCallback(IObjectWrapper view, InstreamAdCallback callback) {
        this.view = view;
        this.callback = callback;
    }
}
