package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Wraps a result future and lets callers subscribe to its outcome.
 *
 * @param <T> result type
 */
@Deprecated
public class ObservableCounter<T> {

  public final ResultFuture<T> source = new ResultFuture<>();
  public final AtomicInteger pendingCount = new AtomicInteger(0);

  public ObservableCounter() {
      // A SetFlagCallback on this object is run through the default executor once the future
      // completes.
      source.addListener(
              new FutureCallbackRunner<>(
                      source,
                      new SetFlagCallback(this)

              ),
              TaskExecutors.defaultExecutor);
  }

  @Deprecated
  public final int getCount() {
    return pendingCount.get();
  }

  @Deprecated
  public final void fail() {
    // Fails the future with a plain Exception, which every subscriber is then given.
    source.setException(new Exception());
  }

  @Deprecated
  public final void subscribe(final ResultCallback<T> callback, ErrorCallback error) {
    // Each subscriber receives either its result callback or its error callback.
    source.listeners.add(
            new FutureCallbackRunner<>(
                    source,
                    new SubscriberCallback(callback, error)

            ),
            TaskExecutors.defaultExecutor);
  }

}
