// Stand-in for the default-method bodies of ExoPlayer 2.14's ExoTrackSelection (not served as a class):
// like those defaults, a selection that does not care about these events does nothing.
package unnamed;

/** Default reactions of a TrackSelectionHandle to player events. */
public final class TrackSelectionHandleDefaults {

    private TrackSelectionHandleDefaults() {
    }

    public static void onSelectionActivated(TrackSelectionHandle selection) {
    }

    public static void onSelectionDeactivated(TrackSelectionHandle selection) {
    }

    public static void onPlayWhenReadyChanged(TrackSelectionHandle selection, boolean playWhenReady) {
    }
}
