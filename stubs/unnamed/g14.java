package unnamed;

import com.google.common.util.concurrent.ForwardingListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for AdMob's shaded Guava CombinedFuture (obfuscated, not served): the residue's own
 * {@link AsyncCallableFuture} behind the obfuscated name.
 */
public final class g14<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements v14<V> {
    public g14(pz3<? extends v14<?>> futures, boolean allMustSucceed, Executor executor, Callable<V> callable) {
        super(new AsyncCallableFuture<V>(futures, allMustSucceed, executor, callable));
    }
}
