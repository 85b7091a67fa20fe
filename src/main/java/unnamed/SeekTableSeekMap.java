/*
 * Seek map driven by a stream's seek point table. A time is converted into table units, the table
 * is searched for the nearest entry at or before it, and the result becomes a microsecond time
 * plus an absolute byte position that adds the first frame's offset.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.util.Assertions;

public final class SeekTableSeekMap implements SeekMap {
    public final StreamMetadata streamMetadata;
    public final long firstFrameOffset;

    public SeekTableSeekMap(StreamMetadata streamMetadata, long firstFrameOffset) {
        this.streamMetadata = streamMetadata;
        this.firstFrameOffset = firstFrameOffset;
    }

    public final SeekPoint getSeekPoint(long sampleNumber, long offset) {
        // Example: entry 88200 with a bitrate of 44100 gives 2000000 us, and offset 500 with
        // firstFrameOffset 42 gives byte 542.
        return new SeekPoint(sampleNumber * 1000000 / this.streamMetadata.bitrate, this.firstFrameOffset + offset);
    }

    @Override
    public final long getDurationUs() {
        return this.streamMetadata.getDurationUs();
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        Assertions.checkNotNull(this.streamMetadata.table);
        StreamMetadata streamMetadata = this.streamMetadata;
        StreamMetadata.SeekPointTable table = streamMetadata.table;
        long[] timesUs = table.timesUs;
        long[] offsets = table.offsets;
        // Finds the last entry at or below the converted time, or -1 when every entry is larger;
        // -1 maps to sample 0 at the first frame's offset.
        int binarySearchFloor = Util.binarySearchFloor(timesUs, streamMetadata.indexFor(timeUs), true, false);
        SeekPoint seekPoint = getSeekPoint(binarySearchFloor == -1 ? 0L : timesUs[binarySearchFloor], binarySearchFloor != -1 ? offsets[binarySearchFloor] : 0L);
        if (seekPoint.position == timeUs || binarySearchFloor == timesUs.length - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        // Otherwise the following entry is returned as well, so two points bracket the target.
        int i = binarySearchFloor + 1;
        return new SeekMap.SeekPoints(seekPoint, getSeekPoint(timesUs[i], offsets[i]));
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
