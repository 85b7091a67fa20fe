package unnamed;

/** Stand-in for a library state holder (not served): only the members DeferredTask calls. */
public abstract class StateHost {
    public abstract void applyState(StateEntry entry);

    public abstract void updateTime(long time, boolean flag);

    public abstract void dispatchState(StateEntry entry, int index, long time, boolean dispatch, boolean flag);

    /** Static bridge to the host's own dispatchState. */
    public static void dispatchState(StateHost host, StateEntry entry, int index, long time, boolean dispatch, boolean flag) {
        host.dispatchState(entry, index, time, dispatch, flag);
    }
}
