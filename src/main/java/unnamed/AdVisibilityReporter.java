/*
 * Turns each visibility change into an "onAdVisibilityChanged" event on the bridge, whose one
 * parameter "isVisible" is the string "1" when visible and "0" otherwise.
 */
package unnamed;

import java.util.HashMap;

public final class AdVisibilityReporter implements ExposureListener {
  public final JsHost bridge;

  public AdVisibilityReporter(JsHost bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void onVisibilityChanged(VisibilityState state) {
    JsEventSink sink = this.bridge;
    HashMap<String, String> params = new HashMap<>();
    boolean visible = state.visible;
    String value = "0";
    if (visible) {
      value = "1";
    }

    params.put("isVisible", value);
    sink.dispatchEvent("onAdVisibilityChanged", params);
  }
}
