// Stand-in for ExoPlayer 2.14's MediaSourceEventListener (served as
// com.google.android.exoplayer2.source.MediaSourceEventListener, but its dispatcher's listener list is
// private): the dispatcher members the residue's BaseSource uses.
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import java.util.concurrent.CopyOnWriteArrayList;

/** Listens to the loading events of a media source. */
public interface MediaSourceEventListener {

    /** The listeners of one source, with the window and period the events belong to. */
    final class EventDispatcher {
        public final CopyOnWriteArrayList<ListenerAndHandler> listenerAndHandlers;
        public final int windowIndex;
        public final MediaPeriodId mediaPeriodId;
        public final long mediaTimeOffsetMs;

        public EventDispatcher() {
            this(new CopyOnWriteArrayList<>(), 0, null, 0L);
        }

        private EventDispatcher(CopyOnWriteArrayList<ListenerAndHandler> listenerAndHandlers,
            int windowIndex, MediaPeriodId mediaPeriodId, long mediaTimeOffsetMs) {
            this.listenerAndHandlers = listenerAndHandlers;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.mediaTimeOffsetMs = mediaTimeOffsetMs;
        }

        /** A dispatcher sharing these listeners for another window, period and offset. */
        public EventDispatcher withParameters(int windowIndex, MediaPeriodId mediaPeriodId,
            long mediaTimeOffsetMs) {
            return new EventDispatcher(listenerAndHandlers, windowIndex, mediaPeriodId,
                mediaTimeOffsetMs);
        }

        /** A listener and the handler its events are posted to. */
        public static final class ListenerAndHandler {
            public final Handler handler;
            public final MediaSourceEventListener listener;

            public ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
                this.handler = handler;
                this.listener = listener;
            }
        }
    }
}
