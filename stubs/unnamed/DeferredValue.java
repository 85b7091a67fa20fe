package unnamed;

import com.google.firebase.inject.Provider;

/** Stand-in for Firebase's Deferred (not served in firebase-components 16.0.0): a value whose provider may arrive later. */
public interface DeferredValue<T> {
    void addListener(Listener<T> listener);

    /** Told once the provider is available. */
    interface Listener<T> {
        void onAvailable(Provider<T> provider);
    }
}
