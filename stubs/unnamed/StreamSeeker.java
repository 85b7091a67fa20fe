// Stand-in for ExoPlayer 2.14's OggSeeker (package-private in the served jar): what
// SampleTimeConverter asks for seeking in a stream of pages.
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

/** Seeks in a stream read page by page. */
public interface StreamSeeker {

    /** The seek map for the stream. */
    SeekMap createSeekMap();

    /** Reads towards a pending seek; returns the position to continue from, or -1 for none. */
    long read(ExtractorInput input) throws java.io.IOException;

    /** Starts a seek to timeUs. */
    void startSeek(long timeUs);
}
