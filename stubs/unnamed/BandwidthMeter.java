// Stand-in for ExoPlayer 2.14's BandwidthMeter (served as com.google.android.exoplayer2.upstream.BandwidthMeter,
// but its EventDispatcher.HandlerAndListener is package-private): only the holder AdEventTask reads.
package unnamed;

import android.os.Handler;

/** Estimates the bandwidth and tells listeners about samples. */
public interface BandwidthMeter {

    /** Told about bandwidth samples. */
    interface EventListener {

        /** The listeners of a meter. */
        final class EventDispatcher {

            /** A listener and the handler its events are posted to. */
            public static final class HandlerAndListener {
                public final Handler handler;
                public final EventListener listener;

                public HandlerAndListener(Handler handler, EventListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }
}
