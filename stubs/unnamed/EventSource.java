package unnamed;

/** Stand-in for a library event source (not served): only its listener type. */
public interface EventSource {

    /** Listens to an event source. */
    interface Listener {

        /** Called with the source's new timeline. */
        void onSourceInfoChanged(MediaSource source, com.google.android.exoplayer2.Timeline timeline);
    }
}
