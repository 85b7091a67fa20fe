package unnamed;

/** Stand-in for the Play services object wrapper passed over binder (served ObjectWrapper has a private constructor): holds the object. */
public final class WrappedObject<T> {
    public final T value;

    public WrappedObject(T value) {
        this.value = value;
    }
}
