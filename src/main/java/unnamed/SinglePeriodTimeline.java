/*
 * Exposes one window holding one period whose length is the given duration, both starting at time
 * 0. The period's uid is a single static object shared by every instance. Live configuration is
 * taken from the media item only when isLive is set.
 */
package unnamed;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Assertions;

import android.net.Uri;

import java.util.Objects;

/**
 * A {@link MediaTimeline} with a single period.
 */
public final class SinglePeriodTimeline extends Timeline {

  /**
   * getIndexOfPeriod answers 0 only for this exact object and -1 for anything else.
   */
  public static final Object UID = new Object();
  public final MediaItem.LiveConfiguration localConfiguration;
  public final long durationUs;
  public final long windowDurationUs;
  public final boolean isSeekable;
  public final boolean isDynamic;
  public final MediaItem mediaItem;

  static {
    // Builds a placeholder media entry; the result is not kept.
    MediaItem.Builder builder = new MediaItem.Builder();
    builder.setMediaId("SinglePeriodTimeline");
    builder.setUri(Uri.EMPTY);
    builder.build();
  }

  public SinglePeriodTimeline(
      long durationUs,
      boolean isSeekable,
      boolean isDynamic,
      boolean isLive,
      Object tag,
      MediaItem mediaItem) {
    // A null mediaItem throws here when isLive is true, and otherwise on the requireNonNull below.
    this.localConfiguration = isLive ? mediaItem.liveConfiguration : null;
    this.durationUs = durationUs;
    this.windowDurationUs = durationUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.mediaItem = Objects.requireNonNull(mediaItem);
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return UID.equals(uid) ? 0 : -1;
  }

  @Override
  public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    // Only index 0 passes; any other index throws.
    Assertions.checkIndex(periodIndex, 0, 1);
    Object id = setIds ? UID : null;
    // The period belongs to window 0, lasts durationUs and sits at offset 0 within it; its uid is
    // UID only when setIds is true.
    period.set(null, id, 0, durationUs, 0);
    return period;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public Timeline.Window getWindow(
      int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    Assertions.checkIndex(windowIndex, 0, 1);
    // The window starts at default position 0, lasts windowDurationUs, and covers period indices 0
    // to 0 at offset 0.
    window.set(
        Timeline.Window.SINGLE_WINDOW_UID,
        mediaItem,
        null,
        -9223372036854775807L,
        -9223372036854775807L,
        -9223372036854775807L,
        isSeekable,
        isDynamic,
        localConfiguration,
        0,
        windowDurationUs,
        0,
        0,
        0);
    return window;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Assertions.checkIndex(periodIndex, 0, 1);
    return UID;
  }
}
