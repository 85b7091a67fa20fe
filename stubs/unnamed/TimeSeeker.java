// Stand-in for ExoPlayer 2.14's Mp3Extractor Seeker (package-private in the served jar): a seek map
// that also maps byte positions back to times.
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

/** A SeekMap that can tell the time at a byte position and where the media data ends. */
public interface TimeSeeker extends SeekMap {

    long getTimeUs(long position);

    long getDataEndPosition();
}
