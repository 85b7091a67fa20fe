/*
 * Adapts a Consumer and a Runnable to ResultCallback: a result goes to the consumer, and a failure
 * runs the error runnable without passing on the Throwable.
 */
package unnamed;

public final class SuccessErrorCallback implements ResultCallback {
    public final Consumer onSuccess;
    public final Runnable onError;

    public SuccessErrorCallback(Consumer onSuccess, Runnable onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onSuccess(Object result) {
        this.onSuccess.accept(result);
    }

    @Override
    public final void onFailure(Throwable error) {
        this.onError.run();
    }
}
