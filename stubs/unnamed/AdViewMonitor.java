package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for an AdMob internal (not served): watches an ad view with its exposure tracker and tracker. */
public final class AdViewMonitor {
    public final AdTracker tracker;
    public final View view;

    public AdViewMonitor(AdExposureTracker exposureTracker, Context context, AdTracker tracker, View view, AdRequestInfo.Builder requestInfo) {
        this.tracker = tracker;
        this.view = view;
    }
}
