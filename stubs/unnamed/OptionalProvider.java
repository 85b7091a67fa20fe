package unnamed;

/** Stand-in for Firebase's OptionalProvider (not in the served firebase-components 16.0.0): a provider that is set once, later, and a handler waiting for it. */
public class OptionalProvider {
    public Deferred.DeferredHandler handler;
    public volatile Provider delegate;

    public OptionalProvider(Deferred.DeferredHandler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }
}
