// Stand-in for ExoPlayer 2.14's AnalyticsCollector (served as
// com.google.android.exoplayer2.analytics.AnalyticsCollector, with its queue tracker, event times and
// listeners private): the members the residue's AdEventTask reads.
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.collect.ImmutableList;

/** Collects player events and hands them, with their event times, to analytics listeners. */
public class AnalyticsCollector implements BandwidthMeter.EventListener {
    public final Player player;
    public final Clock clock;
    public final ListenerSet<AnalyticsListener> listeners;
    public final MediaPeriodQueueTracker mediaPeriodQueueTracker = new MediaPeriodQueueTracker();
    /** The last event time of each event id. */
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();

    /** The media periods the player holds, playing first and loading last. */
    public static final class MediaPeriodQueueTracker {
        public ImmutableList<MediaPeriodId> mediaPeriodQueue = ImmutableList.of();
    }

    public AnalyticsCollector(Player player, Clock clock, ListenerSet<AnalyticsListener> listeners) {
        this.player = player;
        this.clock = clock;
        this.listeners = listeners;
    }

    /** The time of an event in mediaPeriodId (null: the current window), at the player's position. */
    public AnalyticsListener.EventTime generateEventTime(MediaPeriodId mediaPeriodId) {
        // This stub always uses the current window and content position, whatever period is
        // passed; ExoPlayer derives both from the given period.
        Timeline timeline = player.getCurrentTimeline();
        int windowIndex = player.getCurrentWindowIndex();
        return new AnalyticsListener.EventTime(clock.elapsedRealtime(), timeline, windowIndex,
            mediaPeriodId, player.getContentPosition(), timeline, windowIndex, mediaPeriodId,
            player.getCurrentPosition(), player.getTotalBufferedDuration());
    }
}
