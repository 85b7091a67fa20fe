package unnamed;

/** Stand-in for the Play services object wrapper passed over binder (served ObjectWrapper has a private constructor): built around the object; nothing unwraps it here. */
public final class WrappedObject<T> {

    /**
     * The value is dropped here, unlike ObjectWrapper, which keeps it for unwrap.
     */
    public WrappedObject(T value) {
    }
}
