package unnamed;

import com.google.android.gms.internal.ads.zzatl;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CachedStreamCallable implements Callable {
    public final SecureStreamFetcher owner;
    public final zzatl request;

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        SecureStreamFetcher owner = this.owner;
        zzatl request = this.request;
        b33 state = owner.c;
        uz1<InputStream> future = null;
        // Only the first call, while state.c is false, sets it, stores the request and hands
        // state.d to pending.d.c with Schedulers.standard. Later calls reuse state.a.
        synchronized (state.b) {
            if (state.c) {
                future = state.a;
            } else {
                state.c = true;
                state.e = request;
                state.f.a();
                uz1<InputStream> pending = state.a;
                Runnable runnable = () -> {
                    state.d();
                };
                TaskScheduler executor = Schedulers.standard;
                pending.d.c(runnable, executor);
                future = state.a;
            }
        }
        Flag<Integer> timeoutFlag = AdFlags.cacheStreamTimeoutSeconds;
        // The wait is bounded by the seconds value read from AdFlags.cacheStreamTimeoutSeconds. If it runs out,
        // TimeoutException reaches the caller.
        return future.get(((Integer) timeoutFlag.get()).intValue(), TimeUnit.SECONDS);
    }

    public CachedStreamCallable(SecureStreamFetcher owner, zzatl request) {
        this.owner = owner;
        this.request = request;
    }
}
