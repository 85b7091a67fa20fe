package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for AdMob's ObjectWrapper under another of the residue's names (the served one has no public constructor): wraps an object to pass it across a binder. */
public final class ObjectCreator<T> extends IObjectWrapper.Stub {
    public final T wrapped;

    public ObjectCreator(T wrapped) {
        this.wrapped = wrapped;
    }
}
