/*
 * Contract for a media player. It covers loading a data source, starting, pausing, seeking,
 * stopping and releasing. It also has volume, duration, position and audio session queries, plus a
 * Listener for ready and finished callbacks.
 */
package unnamed;

/**
 * A generic MediaPlayer interface.
 */
public interface MediaPlayerApi {
    boolean isPlaying();
    int seek(int whereto);
    void setNextDataSource(final String uri);
    void setCallbacks(final Listener listener);
    boolean setDataSource(String path);
    boolean start();
    boolean setVolume(float level);
    int getDuration();
    int position();
    int getAudioSessionId();
    boolean isInitialized();
    boolean pause();
    void stop();
    void release();

    public interface Listener {
        void onReady();
        void onFinished();
    }

}
