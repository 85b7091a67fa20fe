package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.google.android.gms.internal.ads.zzbeh;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Builds the overlay view shown over an ad.
 */
public interface OverlayFactory {
    View createOverlay(FrameLayout frame, WindowManager windowManager) throws zzbeh;
}
