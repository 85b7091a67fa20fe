/*
 * Abstract base that holds per-stream state for a packet-based extractor: scratch reader, setup
 * data, outputs, seeker, parse state, offsets and timing. Subclasses supply preparePacket and
 * parseSetup; the annotation on parseSetup states that setupData.format is non-null whenever it
 * returns false.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public abstract class SampleTimeConverter {
    public final PacketReader scratch;
    public SetupData setupData;
    public TrackOutput trackOutput;
    public ExtractorOutput seekMap;
    public StreamSeeker seeker;
    public int state;
    public long currentOffset;
    public int sampleRate;
    public long sampleCount;
    public long currentTimeUs;
    public long pendingPosition;
    public boolean hasPendingSeek;
    public boolean isSeekable;

    public SampleTimeConverter() {
        this.scratch = new PacketReader();
        this.setupData = new SetupData();
    }

    /**
     * Seeker for streams that cannot seek. Its seek map is SeekMap.Unseekable with start position
     * 0, read always returns -1, and startSeek does nothing.
     */
    public static final class UnseekableSeeker implements StreamSeeker {

        public UnseekableSeeker() {
        }

        @Override
        public SeekMap createSeekMap() {
            return new SeekMap.Unseekable(-9223372036854775807L, 0L);
        }

        @Override
        public long read(ExtractorInput input) {
            return -1L;
        }

        @Override
        public void startSeek(long timeUs) {
        }
    }


    public void setCurrentTimeUs(long timeUs) {
        this.currentTimeUs = timeUs;
    }

    /**
     * Converts microseconds to a sample count at sampleRate, multiplying in long before dividing.
     * Example: sampleRate 48000 and 500000 us give 24000.
     */
    public long timeToGranule(long timeUs) {
        return sampleRate * timeUs / 1000000L;
    }

    public abstract long preparePacket(ParsableByteArray scratch);

    @EnsuresNonNullIf(expression = "#3.format", result = false)
    public abstract boolean parseSetup(ParsableByteArray packet, long position, SetupData setupData) throws ParserException;

    public void reset(boolean headerDataPassed) {
        // true discards the setup data and returns to state 0 at offset 0; false keeps both and
        // sets state 1. Either way, the pending position goes back to -1 and the time to 0.
        if (headerDataPassed) {
            this.setupData = new SetupData();
            this.currentOffset = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingPosition = -1L;
        this.currentTimeUs = 0L;
    }

    public static class SetupData {
        public Format format;
        public StreamSeeker seeker;
    }
}
