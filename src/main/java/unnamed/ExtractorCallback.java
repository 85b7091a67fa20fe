/*
 * Declares two callbacks: one receives TrackData, the other SeekData.
 */
package unnamed;

public interface ExtractorCallback {
    void onTrack(TrackData trackData);

    void onSeekData(SeekData seekData);
}
