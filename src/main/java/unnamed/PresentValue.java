package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class PresentValue<T> extends TaskCompletionSource<T> {
    public final T value;

    public PresentValue(T t) {
        this.value = t;
    }
}
