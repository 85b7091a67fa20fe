package unnamed;

/**
 * A generic MediaPlayer interface.
 */
public interface MediaPlayerApi {
    boolean isPrepared();
    int setPlaybackSpeed(int speed);
    void setDataSource(final String uri);
    void addListener(final Listener listener);
    boolean isSupported(String mimeType);
    boolean start();
    boolean setVolume(float level);
    int getDuration();
    int getState();
    int getPosition();
    boolean isInitialized();
    boolean isPlaying();

    public interface Listener {
        void onReady();
        void onFinished();
    }

}
