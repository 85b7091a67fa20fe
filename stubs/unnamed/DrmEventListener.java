// Stand-in for ExoPlayer 2.14's DrmSessionEventListener (served as
// com.google.android.exoplayer2.drm.DrmSessionEventListener, but its dispatcher's listener list is
// private): the dispatcher members the residue's BaseSource uses.
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listens to the DRM session events of a media source. */
public interface DrmEventListener {

    /** The DRM listeners of one source. */
    final class DrmEventDispatcher {
        public final CopyOnWriteArrayList<ListenerAndHandler> listenerAndHandlers =
            new CopyOnWriteArrayList<>();

        /** A listener and the handler its events are posted to. */
        public static final class ListenerAndHandler {
            public final Handler handler;
            public final DrmEventListener listener;

            public ListenerAndHandler(Handler handler, DrmEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
