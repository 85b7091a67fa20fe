/*
 * Maps between times in microseconds and segment indexes, and returns the subtitle cues for a
 * given time.
 */
package unnamed;

import java.util.List;

public interface TimelineIndex {

    int indexForTime(long timeUs);

    long timeForIndex(int segmentIndex);

    List<SubtitleCue> getSegments(long startTimeUs);

    int getCount();
}
