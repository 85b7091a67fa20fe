package unnamed;

import java.util.List;

public interface TimelineIndex {

    int indexForTime(long timeUs);

    long timeForIndex(int segmentIndex);

    List<TimelineSegment> getSegments(long startTimeUs);

    int getCount();
}
