/*
 * On each position change, moves the host's view client to the top-left corner of the event
 * bounds, passing false.
 */
package unnamed;

public final class CameraMoveListener implements ExposureListener {
  public final JsHost host;

  @Override
  public final void onPositionChanged(ExposureEvent event) {
    this.host.getViewClient().updatePosition(event.bounds.left, event.bounds.top, false);
  }

  public CameraMoveListener(JsHost host) {
    this.host = host;
  }
}
