/*
 * Casts the result to JsBridge2, logs a trace, then tells the owner's listener that loading
 * finished; any other type throws ClassCastException.
 */
package unnamed;

public final class ResultHandler implements Consumer {
    public final JsEngineLoader owner;

    public ResultHandler(JsEngineLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        JsBridge2 bridge = (JsBridge2) obj;
        Logger.trace();
        this.owner.listener.onLoaded();
    }
}
