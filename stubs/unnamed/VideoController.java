package unnamed;

import android.os.IInterface;

/** Stand-in for an AdMob internal (not served): IVideoController, the playback controls of an ad's video. */
public interface VideoController extends IInterface {
    void play();

    void pause();

    void mute(boolean muted);

    boolean isMuted();

    int getPlaybackState();

    float getDuration();

    float getCurrentTime();

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    float getAspectRatio();

    boolean isCustomControlsEnabled();

    VideoLifecycleCallbacks getVideoLifecycleCallbacks();

    boolean isClickToExpandEnabled();

    void stop();
}
