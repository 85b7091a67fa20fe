package unnamed;

/** Stand-in for Firebase's Deferred (not in the served firebase-components 16.0.0): only its handler type. */
public interface Deferred {

    /** Receives the provider once it is available. */
    interface DeferredHandler {
        void handle(Provider provider);
    }
}
