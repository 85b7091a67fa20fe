/*
 * Starts exposure measurement for one ad unit. startExposure fails with a NullPointerException if
 * the host's tracker is null, and otherwise passes the ad unit id and the inherited adExposure to
 * it.
 */
package unnamed;

import java.util.Objects;

public final class AdUnitExposureTask extends BaseExposureTask {
    public final String adUnitId;
    public final AdsHost ads;

    public AdUnitExposureTask(AdsHost ads, String adUnitId) {
        super(ads, true);
        this.ads = ads;
        this.adUnitId = adUnitId;
    }

    @Override // unnamed.BaseExposureTask
    public final void startExposure() {
        MeasurementService tracker = this.ads.tracker;
        Objects.requireNonNull(tracker, "null reference");
        tracker.beginAdUnitExposure(this.adUnitId, this.adExposure);
    }
}
