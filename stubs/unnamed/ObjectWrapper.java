package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for the AdMob ObjectWrapper (the served one has no public constructor): the binder an object is passed across as; nothing unwraps it here. */
public final class ObjectWrapper<T> extends IObjectWrapper.Stub {

    /**
     * The object is not kept; ObjectWrapper stores it for unwrap().
     */
    public ObjectWrapper(T wrapped) {
    }
}
