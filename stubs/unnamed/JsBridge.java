package unnamed;

/** Stand-in for AdMob's JavaScript engine bridge (not served): the residue only passes it along. */
public class JsBridge {

    /** The callbacks waiting for a response, by request id (for JsInvocation). */
    public final CallbackRegistry responseCallbacks = new CallbackRegistry();
}
