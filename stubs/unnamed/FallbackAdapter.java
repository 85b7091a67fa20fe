package unnamed;

import com.google.common.base.Function;

/** Stand-in for AdMob's shaded Guava function-to-async adapter (not served): a fallback whose future is already done. */
public final class FallbackAdapter<I, O> implements AsyncFallback<I, O> {
    public final Function<? super I, ? extends O> function;

    public FallbackAdapter(Function<? super I, ? extends O> function) {
        this.function = function;
    }

    @Override
    public Task<O> apply(I input) {
        return TaskUtils.forResult(function.apply(input));
    }
}
