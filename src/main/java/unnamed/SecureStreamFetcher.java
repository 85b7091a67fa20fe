/*
 * Produces an InputStream Task for an ad request. When AppContext.isUnavailable rejects the
 * request's string, the Task is an already-failed one carrying INTERNAL_ERROR. Otherwise a
 * CachedStreamCallable runs on the fetcher scheduler, and ExecutionException failures are passed
 * to ExecutionCauseMapper. Any zzcoh failure, including the immediate one, then goes to
 * FallbackStreamFunction on the executor scheduler.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.internal.ads.zzatl;
import com.google.android.gms.internal.ads.zzcoh;

import java.io.InputStream;
import java.util.concurrent.ExecutionException;

public final class SecureStreamFetcher {
    public final TaskScheduler fetcher;
    public final TaskScheduler executor;
    public final RequestValidator validator;
    public final InstanceSupplier<TokenStore> tokenSupplier;

    public SecureStreamFetcher(TaskScheduler taskScheduler, TaskScheduler taskScheduler2, RequestValidator validator, InstanceSupplier<TokenStore> tokenSupplier) {
        this.fetcher = taskScheduler;
        this.executor = taskScheduler2;
        this.validator = validator;
        this.tokenSupplier = tokenSupplier;
    }

    public final Task<InputStream> fetchStream(zzatl request) {
        Task task;
        String str = request.g;
        AppContext appContext = AdsServices.instance.appContext;
        if (AppContext.isUnavailable(str)) {
            zzcoh error = new zzcoh(AdErrorCode.INTERNAL_ERROR);
            task = new ImmediateFuture.Failed(error);
        } else {
            task = FutureUtils.catching(this.fetcher.submit(new CachedStreamCallable(this, request)), ExecutionException.class, ExecutionCauseMapper.INSTANCE, this.executor);
        }
        // The calling UID is captured now, on the calling thread, because Binder.getCallingUid
        // reflects the current IPC call and can't be recovered once the fallback runs later.
        return FutureUtils.catching(task, zzcoh.class, new FallbackStreamFunction(this, request, Binder.getCallingUid()), this.executor);
    }

    /** The state of the connection to the ads cache service that CachedStreamCallable uses. */
    public final b33 c = new b33();
}
