// Stand-in for ExoPlayer 2.14's FlacStreamMetadata (served as
// com.google.android.exoplayer2.extractor.FlacStreamMetadata, with other member names): the sample
// rate, sample count and seek table that SeekTableSeekMap reads.
package unnamed;

/** Stream info of a FLAC stream: sample rate (bitrate), total samples and its seek table. */
public final class StreamMetadata {
    public final int bitrate;
    public final long totalSamples;
    public final SeekPointTable table;

    /** Sample numbers (timesUs) and byte offsets (offsets) of the seek points, in order. */
    public static final class SeekPointTable {
        public final long[] timesUs;
        public final long[] offsets;

        public SeekPointTable(long[] timesUs, long[] offsets) {
            this.timesUs = timesUs;
            this.offsets = offsets;
        }
    }

    public StreamMetadata(int bitrate, long totalSamples, SeekPointTable table) {
        this.bitrate = bitrate;
        this.totalSamples = totalSamples;
        this.table = table;
    }

    /** The duration, or -9223372036854775807 (unset) when the sample count is unknown. */
    public long getDurationUs() {
        return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1000000L / bitrate;
    }

    /** The number of the sample at timeUs, within 0 and the last sample. */
    public long indexFor(long timeUs) {
        long sampleNumber = timeUs * bitrate / 1000000L;
        return Math.max(0, Math.min(sampleNumber, totalSamples - 1));
    }
}
