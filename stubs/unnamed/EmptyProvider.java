package unnamed;

import com.google.firebase.inject.Provider;

/** Stand-in for Firebase's empty provider (not served in firebase-components 16.0.0): the marker of a value not yet available; get() gives null. */
public final class EmptyProvider implements Provider<Object> {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }

    @Override
    public Object get() {
        return null;
    }
}
