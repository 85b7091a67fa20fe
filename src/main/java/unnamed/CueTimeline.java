package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

/** Maps times of a subtitle to {@link SubtitleCue}. */
public final class CueTimeline implements TimelineIndex {

  public final List<List<SubtitleCue>> cuesPerTime;
  public final List<Long> timesUs;

  /** @param cues The cues for each of the start times. */
  public CueTimeline(
    final List<List<SubtitleCue>> cues, final List<Long> startTimesUs) {
    this.cuesPerTime = cues;
    this.timesUs = startTimesUs;
  }

  /** Returns the index of the first time strictly after the given time, or -1 if there is none. */
  @Override
  public int indexForTime(final long timeUs) {
    int index = Collections.binarySearch(timesUs, timeUs);
    if (index < 0) {
      index = ~index;
    } else {
      final int size = timesUs.size();
      while (++index < size && timesUs.get(index).compareTo(timeUs) == 0) {}
    }
    return index >= timesUs.size() ? -1 : index;
  }

  /** Returns the start time at an index. */
  @Override
  public long timeForIndex(final int index) {
    Assertions.checkArgument(index >= 0);
    Assertions.checkArgument(index < timesUs.size());
    return timesUs.get(index);
  }

  /** @return The list of {@link SubtitleCue} for the given argument. */
  @Override
  public List<SubtitleCue> getSegments(final long timeUs) {
    int index = Collections.binarySearch(timesUs, timeUs);
    if (index < 0) {
      index = -(index + 2);
    } else {
      while (--index >= 0 && timesUs.get(index).compareTo(timeUs) == 0) {}
      index++;
    }
    return index == -1 ? Collections.emptyList() : cuesPerTime.get(index);
  }

  @Override
  public int getCount() {
    return timesUs.size();
  }
}
