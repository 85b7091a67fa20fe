// Stand-in for ExoPlayer 2.14's PgsSubtitle (package-private in the served jar): one list of cues
// that holds for the whole stream.
package unnamed;

import java.util.List;

/** A subtitle whose cues show at every time. */
public final class CueListSubtitle implements TimelineIndex {
    public final List<SubtitleCue> cues;

    public CueListSubtitle(List<SubtitleCue> cues) {
        this.cues = cues;
    }

    @Override
    public int indexForTime(long timeUs) {
        return -1;
    }

    @Override
    public long timeForIndex(int segmentIndex) {
        return 0;
    }

    @Override
    public List<SubtitleCue> getSegments(long startTimeUs) {
        return cues;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
