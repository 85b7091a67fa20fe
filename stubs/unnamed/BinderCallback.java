package unnamed;

/** Stand-in for a library lifecycle callback (not served): the callback of one ListenerBinder. */
public class BinderCallback {
    public final ListenerBinder binder;

    public BinderCallback(ListenerBinder binder) {
        this.binder = binder;
    }
}
