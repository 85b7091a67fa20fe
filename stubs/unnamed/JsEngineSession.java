package unnamed;

/** Stand-in for an AdMob internal (not served): the session of a JsEngine. */
public interface JsEngineSession {
}
