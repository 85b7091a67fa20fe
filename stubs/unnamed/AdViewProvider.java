package unnamed;

import android.view.View;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Supplies the view of an ad, or null when there is none.
 */
public interface AdViewProvider {
    View getView();

    /** The native ad whose view this is, or null when the ad is not native. */
    Object getNativeAd();

    /** The ad's format code. */
    int getFormatType();
}
