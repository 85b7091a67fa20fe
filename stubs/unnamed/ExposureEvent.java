package unnamed;

import android.graphics.Rect;

/** Stand-in for an AdMob internal (not served): where an ad view now sits on screen. */
public class ExposureEvent {
    public final Rect bounds;

    public ExposureEvent(Rect bounds) {
        this.bounds = bounds;
    }
}
