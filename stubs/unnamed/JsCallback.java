package unnamed;

/** Stand-in for an AdMob internal (not served): a handler of JavaScript messages for a target of type T. */
public interface JsCallback<T> {
}
