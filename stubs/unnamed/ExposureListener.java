package unnamed;

/** Stand-in for an AdMob internal (not served): told of an ad view's visibility and position; each method does nothing unless overridden. */
public interface ExposureListener {
    default void onVisibilityChanged(VisibilityState state) {
    }

    default void onPositionChanged(ExposureEvent event) {
    }
}
