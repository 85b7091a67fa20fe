package unnamed;

import java.util.Objects;

import org.json.JSONObject;

/**
 * Invokes a JavaScript method with the given arguments and delivers the response in an asynchronous manner.
 */

public final class JsInvocation implements Function {

  public final JsBridge bridge;
  public final String methodName;
  public final JSONObject args;

  public JsInvocation(JsBridge bridge, String methodName, JSONObject args) {
    this.bridge = bridge;
    this.methodName = methodName;
    this.args = args;
  }

  @Override
  public final Task call(Object jsHost) {
    JsBridge bridge = this.bridge;
    String methodName = this.methodName;
    JSONObject args = this.args;
    JsMessageSender sender = (JsHost) jsHost;
    CallbackRegistry callbacks = bridge.responseCallbacks;
    Objects.requireNonNull(callbacks);
    SettableTask result = new SettableTask<>();
    AdUtils utils = AdServices.instance.utils;
    String requestId = AdUtils.newRequestId();
    // The callback completes the result once the response for this id arrives
    callbacks.register(requestId, new ResponseCallback(result));
    try {
      JSONObject message = new JSONObject();
      message.put("", requestId);
      message.put("args", args);
      sender.sendMessage(methodName, message);
    } catch (Exception e) {
      result.setException(e);
    }
    return result;
  }
}
