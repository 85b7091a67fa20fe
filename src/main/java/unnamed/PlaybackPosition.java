/*
 * Contract for a time window in microseconds, with start and end bounds, an out-of-range test, a
 * settable start and a placeholder flag; WindowListener is told when a window changes.
 */
package unnamed;

public interface PlaybackPosition {
    boolean isOutOfRange(long timeUs);
    void setStartTimeUs(long startTimeUs);
    boolean isPlaceholder();
    long getStartTimeUs();
    long getEndTimeUs();

    interface WindowListener<T extends PlaybackPosition> {
        void onWindowChanged(T window);
    }
}
