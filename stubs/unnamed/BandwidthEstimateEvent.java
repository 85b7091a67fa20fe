// Stand-in for the onBandwidthEstimate lambda of ExoPlayer 2.14's AnalyticsCollector (not served
// under a name): tells one analytics listener a bandwidth estimate.
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/** A bandwidth estimate to send to analytics listeners. */
public final class BandwidthEstimateEvent implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;
    public final int totalLoadTimeMs;
    public final long totalBytesLoaded;
    public final long bitrateEstimate;

    public BandwidthEstimateEvent(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs,
        long totalBytesLoaded, long bitrateEstimate) {
        this.eventTime = eventTime;
        this.totalLoadTimeMs = totalLoadTimeMs;
        this.totalBytesLoaded = totalBytesLoaded;
        this.bitrateEstimate = bitrateEstimate;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate);
    }
}
