package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Future that replaces a caught exception of the given type with the fallback's result.
 */
public final class ExceptionMappingFuture<V, X extends Throwable>
    extends CatchingFuture {

  public ExceptionMappingFuture(
      Task<? extends V> input,
      Class<X> exceptionType,
      AsyncFallback<? super X, ? extends V> fallback) {
    super(input, exceptionType, fallback);
  }

  /**
   * The fallback's returned value goes to setDelegate instead of being set as the result directly.
   */
  @Override
  public final void setResultFromDelegate(
      @NullableDecl Object result) {
    setDelegate(result);
  }

  @Override
  @NullableDecl
  public final Object applyFallback(
      Object fallback, Throwable throwable) {
    // The caught throwable is passed to the fallback unchanged.
    return ((AsyncFallback) fallback).apply(throwable);
  }
}
