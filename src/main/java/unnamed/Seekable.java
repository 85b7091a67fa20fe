/*
 * Playback source that reports its buffered percentage, current position and whether it is live.
 */
package unnamed;

public interface Seekable {
    int getBufferedPercent();

    int getPosition();

    boolean isLive();
}
