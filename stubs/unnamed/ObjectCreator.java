package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for AdMob's ObjectWrapper under another of the residue's names (the served one has no public constructor): the binder an object is passed across as; nothing unwraps it here. */
public final class ObjectCreator<T> extends IObjectWrapper.Stub {

    /**
     * The object is not kept; ObjectWrapper stores it for unwrap().
     */
    public ObjectCreator(T wrapped) {
    }
}
