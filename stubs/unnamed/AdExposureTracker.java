package unnamed;

import android.content.Context;

/** Stand-in for an AdMob internal (not served): the context and gate keeper an ad view's exposure is tracked with. */
public class AdExposureTracker {
    public final Context context;

    public AdExposureTracker(Context context, Object gateKeeper) {
        this.context = context;
    }
}
