package unnamed;

public final class PresentValue<T> extends TaskCompletionSource<T> {
    public final T value;

    public PresentValue(T t) {
        this.value = t;
    }
}
