// Stand-in for ExoPlayer 2.14's ExoTrackSelection (served as
// com.google.android.exoplayer2.trackselection.ExoTrackSelection, with many more abstract methods):
// only the members the residue's track selections implement.
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

/** A selection of tracks from one TrackGroup. */
public interface TrackSelectionHandle {

    TrackGroup getTrackGroup();

    int length();

    Format getFormat(int index);

    int getIndexInTrackGroup(int index);

    int indexOfFormat(Format format);

    int getSelectedIndex();

    Format getSelectedFormat();

    void onEnable();

    void onSelectionActivated();

    void onSelectionDeactivated();

    void onPlayWhenReadyChanged(boolean playWhenReady);

    void onPlaybackSpeedChanged(float playbackSpeed);

    void onDiscontinued();
}
