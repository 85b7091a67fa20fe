// Stand-in for ExoPlayer 2.14's StyledPlayerControlView (served as
// com.google.android.exoplayer2.ui.StyledPlayerControlView, but its visibility listeners are private):
// the view whose controls DelayedStartOwner animates, with only the members that file uses.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/** A view that holds player controls, hides them after a timeout and reports visibility changes. */
public class PlayerControlHost extends FrameLayout {

    /** Told the host's visibility each time the controls change state. */
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public final CopyOnWriteArrayList<VisibilityListener> visibilityListeners =
        new CopyOnWriteArrayList<>();
    public int showTimeoutMs = 5000;

    public PlayerControlHost(Context context) {
        super(context);
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }
}
