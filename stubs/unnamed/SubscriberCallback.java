package unnamed;

/** Stand-in for an AdMob subscriber callback (not served): a result goes to callback, a failure to error. */
public final class SubscriberCallback<T> implements ResultCallback<T> {
    public final ResultCallback<T> callback;
    public final ErrorCallback error;

    public SubscriberCallback(ResultCallback<T> callback, ErrorCallback error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void onSuccess(T result) {
        callback.onSuccess(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        error.onError(throwable);
    }
}
