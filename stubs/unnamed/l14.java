package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/**
 * Stand-in for AdMob's shaded Guava AbstractFuture.TrustedFuture (obfuscated, not served): the served
 * Guava AbstractFuture under the short member names the residue calls.
 */
public abstract class l14<V> extends AbstractFuture<V> {
    /** Holds an {@link o04.d} once the future is cancelled (the served AbstractFuture keeps its value private). */
    public volatile Object h;

    /** Runs once when the future completes. */
    public void b() {
    }

    /** Describes the pending state for toString. */
    public String h() {
        return super.pendingToString();
    }

    /** Cancels the related future when this one was cancelled. */
    public final void g(Future<?> related) {
        if (related != null && isCancelled()) {
            related.cancel(wasInterrupted());
        }
    }

    public final boolean j(Throwable throwable) {
        return setException(throwable);
    }

    /** Completes this future with the outcome of the given one. */
    @SuppressWarnings("unchecked")
    public final boolean k(ListenableFuture<?> future) {
        return setFuture((ListenableFuture<? extends V>) future);
    }

    @Override
    protected final void afterDone() {
        if (isCancelled()) {
            h = new o04.d(wasInterrupted());
        }
        b();
    }

    @Override
    protected final String pendingToString() {
        return h();
    }
}
