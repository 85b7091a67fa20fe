/*
 * Maps stream timestamps onto a timeline that starts at a chosen first value. It can also unwrap
 * 33-bit 90 kHz counters into microseconds before doing so. The first adjusted timestamp fixes the
 * offset for all later ones, and at that moment it wakes threads waiting on this object's monitor.
 * setFirstTimestamp is checked to run only before any adjustment.
 */
package unnamed;
import com.google.android.exoplayer2.util.Assertions;

public final class PtsTimestampAdjuster {
    public long firstTimestamp;
    /**
     * This sentinel means no timestamp has been adjusted yet; the raw microsecond value of the
     * latest call replaces it.
     */
    public volatile long lastTimestamp = -9223372036854775807L;
    public long timestampOffset;

    public PtsTimestampAdjuster(long firstSampleTimestampUs) {
        setFirstTimestamp(firstSampleTimestampUs);
    }

    public long adjustTimestamp(long pts) {
        if (pts == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastTimestamp != -9223372036854775807L) {
            this.lastTimestamp = pts;
        } else {
            long first = this.firstTimestamp;
            if (first != Long.MAX_VALUE) {
                // With first 0 and a first pts of 5000000, the offset is -5000000, so that pts
                // maps to 0 and a later 6000000 maps to 1000000; a first of Long.MAX_VALUE leaves
                // the offset at 0.
                this.timestampOffset = first - pts;
            }
            synchronized (this) {
                this.lastTimestamp = pts;
                notifyAll();
            }
        }
        return this.timestampOffset + pts;
    }

    public long unwrapTimestamp(long timestamp) {
        if (timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        if (this.lastTimestamp != -9223372036854775807L) {
            // Pick the 33-bit wraparound period closest to the last adjusted timestamp.
            long lastPts = (this.lastTimestamp * 90000) / 1000000;
            // Adding half a period (2^32) before dividing by 2^33 rounds to the nearest period.
            // With lastPts 2^33 - 1000 and a raw 500, the period is 1, and 2^33 + 500 is kept
            // because it is closer than 500.
            long startOfLastPeriodTimestamp = (lastPts + 4294967296L) / 8589934592L;
            long prevTimestamp = ((startOfLastPeriodTimestamp - 1) * 8589934592L) + timestamp;
            timestamp += startOfLastPeriodTimestamp * 8589934592L;
            if (Math.abs(prevTimestamp - lastPts) < Math.abs(timestamp - lastPts)) {
                timestamp = prevTimestamp;
            }
        }
        return adjustTimestamp((timestamp * 1000000) / 90000);
    }

    public long getOffset() {
        long first = this.firstTimestamp;
        if (first == Long.MAX_VALUE) {
            return 0L;
        }
        // Before the first adjustment the offset reads as the unset sentinel, unless first is
        // Long.MAX_VALUE, in which case it is 0.
        return this.lastTimestamp != -9223372036854775807L ? this.timestampOffset : -9223372036854775807L;
    }

    public synchronized void setFirstTimestamp(long firstSampleTimestampUs) {
        Assertions.checkState(this.lastTimestamp == -9223372036854775807L);
        this.firstTimestamp = firstSampleTimestampUs;
    }
}
