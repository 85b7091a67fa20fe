package unnamed;

import com.google.android.gms.internal.ads.zzatl;

import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CachedStreamCallable implements Callable {
    public final o13 owner;
    public final zzatl request;

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        o13 owner = this.owner;
        zzatl request = this.request;
        b33 state = owner.c;
        uz1<InputStream> future = null;
        // Only the first call, while state.c is false, sets it, stores the request and hands
        // state.d to pending.d.c with oz1.f. Later calls reuse state.a.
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
                y14 executor = oz1.f;
                pending.d.c(runnable, executor);
                future = state.a;
            }
        }
        xe1 timeoutFlag = kf1.M2;
        // The wait is bounded by the seconds value read from kf1.M2. If it runs out,
        // TimeoutException reaches the caller.
        return future.get(((Integer) tx4.a.g.a(timeoutFlag)).intValue(), TimeUnit.SECONDS);
    }

    public CachedStreamCallable(o13 owner, zzatl request) {
        this.owner = owner;
        this.request = request;
    }
}
