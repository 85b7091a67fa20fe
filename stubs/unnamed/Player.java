// Stand-in for ExoPlayer 2.14's ProgressiveMediaPeriod (served as
// com.google.android.exoplayer2.source.ProgressiveMediaPeriod, with private state): the fields
// TimelineUpdateTask sets when a seek map arrives.
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;

/** A media period loading one progressive stream. */
public class Player {
    public SeekMap timeline;
    public Object headers;
    public long durationUs = -9223372036854775807L;
    public boolean isLive;
    public long length = -1L;
    public int dataType = 1;
    public Object listener;
    public boolean prepared;

    /** Marks the period prepared. */
    public void maybeFinishPrepare() {
        // Sets prepared unconditionally; ExoPlayer's awaits formats, calls onPrepared.
        prepared = true;
    }
}
