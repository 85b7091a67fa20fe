// Stand-in for ExoPlayer 2.14's ListenerSet (served as com.google.android.exoplayer2.util.ListenerSet,
// but its ListenerHolder is package-private): the holder and event types NotifyListenersTask uses.
package unnamed;

import android.util.SparseBooleanArray;

/** Listeners with the event flags each has been sent since its last iteration-finished event. */
public final class ListenerRegistry {

    private ListenerRegistry() {
    }

    /** Sends one event to a listener. */
    public interface Notifier {
        void invoke(Object listener);
    }

    /** Collects the flags of the events sent to one listener. */
    public static final class FlagsBuilder {
        public final SparseBooleanArray flags = new SparseBooleanArray();
    }

    /** One registered listener. */
    public static final class Holder {
        public final Object listener;
        public FlagsBuilder flagsBuilder = new FlagsBuilder();
        public boolean needsIterationFinishedEvent;
        public boolean released;

        public Holder(Object listener) {
            this.listener = listener;
        }
    }
}
