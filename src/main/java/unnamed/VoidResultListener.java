/*
 * Result callback that ignores the outcome and calls Logger.logResult on both success and failure.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class VoidResultListener implements ResultCallback {

  @Override
  public final void onSuccess(@NullableDecl Object result) {
    Void voidResult = (Void) result;
    Logger.logResult();
  }

  @Override
  public final void onFailure(Throwable throwable) {
    Logger.logResult();
  }
}
