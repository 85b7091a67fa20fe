/*
 * Maps playback time to byte offset and back, using two parallel arrays that must be sorted
 * ascending because both lookups use Util.binarySearchFloor. Index i pairs timesUs[i] with
 * offsets[i], and at least one entry is expected.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class ChunkSeekMap implements TimeSeeker {
    public final long[] timesUs;
    public final long[] offsets;
    public final long durationUs;
    public final long dataEndPosition;

    public ChunkSeekMap(long[] timesUs, long[] offsets, long durationUs, long dataEndPosition) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataEndPosition = dataEndPosition;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Takes the last entry at or before timeUs, or the first entry when timeUs precedes them
        // all. One seek point is returned when that entry is not earlier than timeUs or is the
        // last entry; otherwise the next entry is added. Example: times {0, 1000000, 2000000} and
        // timeUs 1500000 give the points at 1 s and 2 s.
        int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[index], offsets[index]);
        if (timesUs[index] >= timeUs || index == timesUs.length - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        SeekPoint nextSeekPoint = new SeekPoint(timesUs[index + 1], offsets[index + 1]);
        return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }

    @Override
    public long getTimeUs(long position) {
        // Returns the time of the last entry whose offset is at or before position, or the first
        // entry's time for earlier positions.
        int index = Util.binarySearchFloor(offsets, position, true, true);
        return timesUs[index];
    }

    @Override
    public long getDataEndPosition() {
        return dataEndPosition;
    }
}
