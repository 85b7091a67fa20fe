// Stand-in for ExoPlayer 2.14's DefaultTimeBar (served as com.google.android.exoplayer2.ui.DefaultTimeBar,
// but its scrubber animator and scale are private): the progress bar whose scrubber DelayedStartOwner
// scales, with only the members that file uses.
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

/** A time bar whose scrubber is drawn at scale; scaleAnimator animates that scale. */
public class TimeBarView extends View {
    public final ValueAnimator scaleAnimator = new ValueAnimator();
    public float scale = 1.0f;
    public boolean hideScrubber;

    public TimeBarView(Context context) {
        super(context);
        scaleAnimator.addUpdateListener(animation -> {
            scale = (float) animation.getAnimatedValue();
            // DefaultTimeBar invalidates only its seek bounds, but this redraws the whole view.
            invalidate();
        });
    }
}
