package unnamed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The view side of an ad container: the ad's view and the frame an overlay is built in.
 */
public interface AdViewContainer {
    View getAdView();

    FrameLayout getOverlayFrame();
}
