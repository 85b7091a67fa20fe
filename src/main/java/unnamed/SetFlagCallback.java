/*
 * Records an outcome in the shared counter: pendingCount becomes 1 on success and -1 on failure,
 * whatever the result value.
 */
package unnamed;

public final class SetFlagCallback implements ResultCallback {
    public final ObservableCounter state;

    public SetFlagCallback(ObservableCounter state) {
        this.state = state;
    }

    @Override
    public final void onSuccess(Object result) {
        state.pendingCount.set(1);
    }

    @Override
    public final void onFailure(Throwable throwable) {
        state.pendingCount.set(-1);
    }
}
