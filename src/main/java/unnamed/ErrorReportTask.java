/*
 * Runnable that reports a failed load to the owning request's listener, with an invalid ad unit id
 * error code.
 */
package unnamed;

public final class ErrorReportTask
    implements Runnable {

  public final AdLoadRequest owner;

  public ErrorReportTask(AdLoadRequest owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.listener.onAdFailed(AdHelpers.createError(AdErrorCode.INVALID_AD_UNIT_ID, null, null));
  }
}
