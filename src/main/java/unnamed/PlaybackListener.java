package unnamed;

/**
 * Playback callbacks. positionMs is in milliseconds.
 */
public interface PlaybackListener {
    void onPlaybackChanged(boolean playing, long positionMs);
    void onSizeChanged(int width, int height);
    void onError(String typeTag, Exception cause);
    void onStateChanged(int state);
}
