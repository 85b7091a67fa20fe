package unnamed;

/** Stand-in for a library lifecycle owner (not served): ListenerBinder registers its callback on it. */
public interface LifecycleSource {
    void addCallback(BinderCallback callback);
}
