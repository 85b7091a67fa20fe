package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for an AdMob internal (not served): watches an ad view with its exposure tracker and tracker. */
public final class AdViewMonitor {
    public final AdExposureTracker exposureTracker;
    public final Context context;
    public final AdTracker tracker;
    public final View view;
    public final AdRequestInfo.Builder requestInfo;

    public AdViewMonitor(AdExposureTracker exposureTracker, Context context, AdTracker tracker, View view, AdRequestInfo.Builder requestInfo) {
        this.exposureTracker = exposureTracker;
        this.context = context;
        this.tracker = tracker;
        this.view = view;
        this.requestInfo = requestInfo;
    }
}
