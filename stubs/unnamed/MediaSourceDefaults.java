// Stand-in for the default-method bodies of ExoPlayer 2.14's MediaSource (not served as a class): a
// source has one window and no timeline before it is prepared.
package unnamed;

import com.google.android.exoplayer2.Timeline;

/** Default answers of a MediaSource. */
public final class MediaSourceDefaults {

    private MediaSourceDefaults() {
    }

    public static boolean isSingleWindow(MediaSource source) {
        return true;
    }

    public static Timeline getInitialTimeline(MediaSource source) {
        return null;
    }
}
