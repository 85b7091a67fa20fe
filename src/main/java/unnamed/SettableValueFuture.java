/*
 * Wraps a FutureDelegate as a future that callers complete once, from outside, with either a value
 * or an exception. Listener, get, cancel and isDone calls pass straight to the delegate, while
 * isCancelled checks whether the delegate's stored value is a BaseFuture.CancelledResult.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class SettableValueFuture<T> implements ListenableValue<T> {
  public final FutureDelegate<T> delegate = new FutureDelegate<>();

  /**
   * False from the delegate means the future was already completed; the conflict is reported to
   * the shared exception reporter and returned, not thrown.
   */
  public final boolean setValue(T value) {
    boolean ret = this.delegate.set(value);
    if (!ret) {
      AdsRuntime.instance.exceptionReporter.report(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
    }
    return ret;
  }

  public final boolean setException(Throwable throwable) {
    // A repeat completion is reported with the same message as in setValue, even though an
    // exception was given.
    boolean ret = this.delegate.setException(throwable);
    if (!ret) {
      AdsRuntime.instance.exceptionReporter.report(new IllegalStateException("Provided SettableFuture with multiple values."), "SettableFuture");
    }
    return ret;
  }

  @Override
  public void addListener(Runnable runnable, Executor executor) {
    this.delegate.addListener(runnable, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return this.delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public T get() throws InterruptedException, ExecutionException {
    return this.delegate.get();
  }

  @Override
  public boolean isCancelled() {
    return this.delegate.value instanceof BaseFuture.CancelledResult;
  }

  @Override
  public boolean isDone() {
    return this.delegate.isDone();
  }

  @Override
  public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return this.delegate.get(timeout, unit);
  }
}
