/*
 * Keeps binding options and a lifecycle source together, and registers its own BinderCallback on
 * that source during construction.
 */
package unnamed;

public final class ListenerBinder {
    public final BindingConfig.Options options;
    public final LifecycleSource lifecycle;
    public final BinderCallback listener;

    public ListenerBinder(LifecycleSource lifecycle, BindingConfig.Options options) {
        this.options = options;
        this.lifecycle = lifecycle;
        listener = new BinderCallback(this);
        // Registration comes last, after the fields are set.
        lifecycle.addCallback(listener);
    }

}
