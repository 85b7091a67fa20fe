package unnamed;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;
import java.util.Objects;

/** An abstract base class suitable for most {@link TrackSelectionHandle} implementations. */
public abstract class BaseTrackSelection implements TrackSelectionHandle {

  /** The selected {@link TrackGroup}. */
  public final TrackGroup trackGroup;
  /** The number of selected tracks within the {@link TrackGroup}. Always greater than zero. */
  public final int length;
  /** The {@link Format}s of the selected tracks within the {@link TrackGroup}. */
  public final Format[] formats;
  /** The indices of the selected tracks within the {@link TrackGroup}. */
  public final int[] indices;
  // The lazily initialized hashcode.
  public int hashCodeCache;

  /**
   * @param group The {@link TrackGroup}. Must not be null.
   * @param tracks The indices of the selected tracks within the {@link TrackGroup}.
   */
  public BaseTrackSelection(final TrackGroup group, final int... tracks) {
    Assertions.checkState(tracks.length > 0);
    trackGroup = Objects.requireNonNull(group);
    length = tracks.length;
    // Set the formats, sorted by FormatComparator.
    formats = new Format[length];
    for (int i = 0; i < tracks.length; i++) {
      formats[i] = group.getFormat(tracks[i]);
    }
    Arrays.sort(formats, FormatComparator.INSTANCE);
    // Set the format indices in the same order.
    indices = new int[length];
    for (int i = 0; i < length; i++) {
      int index = -1;
      for (int j = 0; j < group.length; j++) {
        if (formats[i] == group.getFormat(j)) {
          index = j;
          break;
        }
      }
      indices[i] = index;
    }
    final long[] exclusionTimes = new long[length];
  }


  @Override
  public final TrackGroup getTrackGroup() {
    return trackGroup;
  }

  @Override
  public final int length() {
    return indices.length;
  }

  @Override
  public final Format getFormat(final int index) {
    return formats[index];
  }

  @Override
  public final int getIndexInTrackGroup(final int index) {
    return indices[index];
  }

  @Override
  public final int indexOfFormat(final Format format) {
    for (int i = 0; i < length; i++) {
      if (formats[i] == format) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Format getSelectedFormat() {
    return formats[getSelectedIndex()];
  }

  @Override
  public void onEnable() {

  }

  @Override
  public void onSelectionActivated() {
    TrackSelectionHandleDefaults.onSelectionActivated(this);
  }

  @Override
  public void onSelectionDeactivated() {
    TrackSelectionHandleDefaults.onSelectionDeactivated(this);
  }

  @Override
  public void onPlayWhenReadyChanged(final boolean p) {
    TrackSelectionHandleDefaults.onPlayWhenReadyChanged(this, p);
  }

  @Override
  public void onPlaybackSpeedChanged(final float f) {
     /* do nothing */
  }

  @Override
  public void onDiscontinued() {
     /* do nothing */
  }

  @Override
  public int hashCode() {
    if (hashCodeCache == 0) {
      int result = System.identityHashCode(trackGroup) * 31;
      hashCodeCache = result + Arrays.hashCode(indices);
    }
    return hashCodeCache;
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    BaseTrackSelection other = (BaseTrackSelection) obj;
    return trackGroup == other.trackGroup && Arrays.equals(indices, other.indices);
  }
}
