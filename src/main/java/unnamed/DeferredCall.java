/*
 * Holds one playback event, a position and a time, so it can be posted and later delivered to the
 * dispatcher's listener through onEvent.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final int position;
    public final PlaybackListener.EventDispatcher target;
    public final long time;

    @Override
    public final void run() {
        // The values come from construction time, while the listener is read when run executes.
        PlaybackListener.EventDispatcher dispatcher = this.target;
        int i = this.position;
        long j = this.time;
        PlaybackListener listener = dispatcher.listener;
        int sdkVersion = PlatformInfo.sdkVersion;
        listener.onEvent(i, j);
    }

    public DeferredCall(PlaybackListener.EventDispatcher dispatcher, int i, long j) {
        this.target = dispatcher;
        this.position = i;
        this.time = j;
    }
}
