/*
 * Track selection over a TrackGroup that always reports index 0 as selected. It keeps
 * caller-supplied selection data. The selectionReason argument is accepted by the constructor.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

public final class TrackGroupSelection extends BaseTrackSelection {
    public final Object data;

    public TrackGroupSelection(TrackGroup group, int trackCount, int selectionReason,
                               Object selectionData) {
        super(group, trackCount);
        this.data = selectionData;
    }

    @Override
    public int getSelectedIndex() {
        // Always the first of the trackCount tracks given to the superclass, whatever the track
        // group contains.
        return 0;
    }

}
