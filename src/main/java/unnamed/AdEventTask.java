/*
 * Turns a bandwidth-estimate report into an analytics event for one listener entry. run() casts
 * the entry's listener to AnalyticsCollector and picks the last period in its media period queue,
 * or null when the queue is empty. It then builds the event time for that period and wraps it with
 * the three stored values in a BandwidthEstimateEvent. Finally it records the time, queues the
 * event and flushes it to the collector's listener set.
 */
package unnamed;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class AdEventTask implements Runnable {
    /**
     * Entry whose listener must be an AnalyticsCollector, because run() casts it without checking.
     */
    public final BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener holder;
    public final int adFormat;
    /**
     * Passed unchanged as the third value of the event.
     */
    public final long valueMicros;
    public final long precision;

    public AdEventTask(BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener holder, int adFormat,
            long valueMicros, long precision) {
        this.holder = holder;
        this.adFormat = adFormat;
        this.valueMicros = valueMicros;
        this.precision = precision;
    }

    @Override
    public final void run() {
        final BandwidthMeter.EventListener.EventDispatcher.HandlerAndListener entry = this.holder;
        final int format = adFormat;
        final long micros = valueMicros;
        final long precisionValue = precision;
        final AnalyticsCollector collector = (AnalyticsCollector) entry.listener;
        final AnalyticsCollector.MediaPeriodQueueTracker tracker = collector.mediaPeriodQueueTracker;
        final MediaSource.MediaPeriodId loadingPeriod;
        // An empty queue gives a null period, and generateEventTime receives that null instead of
        // a period.
        if (tracker.mediaPeriodQueue.isEmpty()) {
            loadingPeriod = null;
        }
        else {
            final ImmutableList<MediaSource.MediaPeriodId> queue = tracker.mediaPeriodQueue;
            final boolean isList = queue instanceof List;
            MediaSource.MediaPeriodId last;
            // Both branches yield the final element: for a queue [A, B, C] the index branch reads
            // size()-1 = 2, and the iterator branch walks to C.
            if (isList) {
                final List<MediaSource.MediaPeriodId> list = (List<MediaSource.MediaPeriodId>) queue;
                if (list.isEmpty()) {
                    throw new NoSuchElementException();
                }
                last = list.get(list.size() - 1);
            }
            else {
                Iterator<MediaSource.MediaPeriodId> iterator = queue.iterator();
                Object o;
                do {
                    o = iterator.next();
                } while(iterator.hasNext());
                last = (MediaSource.MediaPeriodId) o;
            }
            loadingPeriod = last;
        }
        final AnalyticsListener.EventTime eventTime = collector.generateEventTime(loadingPeriod);
        final BandwidthEstimateEvent event = new BandwidthEstimateEvent(eventTime, format, micros, precisionValue);
        // The event time is stored under id 1006 before the event is queued under the same id.
        // flushEvents then delivers the event at once rather than leaving it waiting in the set.
        collector.eventTimes.put(1006, eventTime);
        final ListenerSet listeners = collector.listeners;
        listeners.queueEvent(1006, event);
        listeners.flushEvents();
    }
}
