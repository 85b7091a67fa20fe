package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Loads the JavaScript engine and tells its listener once it is loaded.
 */
public class JsEngineLoader {
    public final Listener listener;

    public JsEngineLoader(Listener listener) {
        this.listener = listener;
    }

    /** Told when the engine has loaded. */
    public interface Listener {
        void onLoaded();
    }
}
