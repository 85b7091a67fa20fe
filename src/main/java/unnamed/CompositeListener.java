package unnamed;

/**
 * A composite {@link Results.Handler} that wraps two listeners.
 *
 * <p>The callback is guaranteed to first be called on {@code first},
 * and then subsequently {@code second}.
 */
public final class CompositeListener implements Results.Handler {
  public final Results.Handler first;
  public final Results.Handler second;

  public CompositeListener(Results.Handler first, Results.Handler second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public void onResult(ResultData result) {
    Results.Handler firstHandler = first;
    Results.Handler secondHandler = second;
    int flags = ResultsConfig.flags;
    // first completes before second starts. An exception from first stops second from running.
    firstHandler.onResult(result);
    secondHandler.onResult(result);
  }
}
