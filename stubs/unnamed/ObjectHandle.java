package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the AdMob ObjectWrapper under the name OfflineUtilsLoader uses: the binder an object is passed across as; nothing unwraps it here. */
public final class ObjectHandle<T> extends IObjectWrapper.Stub {

    /**
     * The object is not kept; ObjectWrapper stores it for unwrap().
     */
    public ObjectHandle(T wrapped) {
    }
}
