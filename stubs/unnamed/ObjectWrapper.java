package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the AdMob ObjectWrapper (the served one has no public constructor): wraps an object to pass it across a binder. */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
