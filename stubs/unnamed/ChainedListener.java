package unnamed;

import com.google.firebase.inject.Provider;

/** Stand-in for Firebase's chained deferred handler (not served in firebase-components 16.0.0): tells the first listener, then the second. */
public final class ChainedListener<T> implements DeferredValue.Listener<T> {
    public final DeferredValue.Listener<T> first;
    public final DeferredValue.Listener<T> second;

    public ChainedListener(DeferredValue.Listener<T> first, DeferredValue.Listener<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAvailable(Provider<T> provider) {
        first.onAvailable(provider);
        second.onAvailable(provider);
    }
}
