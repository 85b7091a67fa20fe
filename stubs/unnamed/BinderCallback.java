package unnamed;

/** Stand-in for a library lifecycle callback (not served): the callback of one ListenerBinder. */
public class BinderCallback {

    public BinderCallback(ListenerBinder binder) {
    }
}
