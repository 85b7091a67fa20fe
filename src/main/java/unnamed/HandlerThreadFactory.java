/*
 * Supplies a new HandlerThread named by formatting this factory's index with a fixed
 * queueing-thread prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ThreadSupplier {
    public final int threadIndex;

    @Override
    public final Object get() {
        int threadIndex = this.threadIndex;
        // Each call creates a separate, unstarted thread that the caller must start.
        return new HandlerThread(
            TextFormat.format(threadIndex, "ExoPlayer:MediaCodecQueueingThread:"));
    }

    public HandlerThreadFactory(int threadIndex) {
        this.threadIndex = threadIndex;
    }
}
