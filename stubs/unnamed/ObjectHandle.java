package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the AdMob ObjectWrapper under the name OfflineUtilsLoader uses: wraps an object to pass it across a binder. */
public final class ObjectHandle<T> extends IObjectWrapper.Stub {
    public final T wrapped;

    public ObjectHandle(T wrapped) {
        this.wrapped = wrapped;
    }
}
