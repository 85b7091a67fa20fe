package unnamed;

/**
 * Playback callbacks. positionMs is in milliseconds.
 */
public interface PlaybackListener {
    void onPlaybackChanged(boolean playing, long positionMs);
    void onSizeChanged(int width, int height);
    void onError(String typeTag, Exception cause);
    void onStateChanged(int state);

    /** An event with a count and a time in milliseconds, as DeferredCall delivers it. */
    void onEvent(int count, long timeMs);

    /** Hands events on to the listener it holds. */
    final class EventDispatcher {
        public final PlaybackListener listener;

        public EventDispatcher(PlaybackListener listener) {
            this.listener = listener;
        }
    }
}
