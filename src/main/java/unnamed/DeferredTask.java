/*
 * Runnable that replays a captured state change on a StateHost. It applies the entry, moves the
 * host's time to the start time, then dispatches the entry with its index, end time and flag.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final StateHost host;
    public final StateEntry entry;
    public final long startTime;
    public final int index;
    public final long endTime;
    public final boolean flag;

    public DeferredTask(StateHost host, StateEntry entry, long startTime, int index, long endTime, boolean flag) {
        this.host = host;
        this.entry = entry;
        this.startTime = startTime;
        this.index = index;
        this.endTime = endTime;
        this.flag = flag;
    }

    @Override
    public final void run() {
        StateHost host = this.host;
        StateEntry entry = this.entry;
        long startTime = this.startTime;
        int index = this.index;
        long endTime = this.endTime;
        boolean flag = this.flag;
        host.applyState(entry);
        // Passes false here, while the dispatch call below passes true as its fifth argument.
        host.updateTime(startTime, false);
        StateHost.dispatchState(host, entry, index, endTime, true, flag);
    }
}
