package unnamed;

import com.google.android.gms.internal.ads.zzatl;

import java.io.InputStream;

/**
 * Stand-in for an AdMob internal (not served): the fallback of a failed ad stream request for the
 * calling uid. No ad cache is kept here, so the failure is passed on.
 */
public final class FallbackStreamFunction implements Function<Throwable, InputStream> {
    public final zzatl request;

    public FallbackStreamFunction(SecureStreamFetcher owner, zzatl request, int callingUid) {
        this.request = request;
    }

    @Override
    public Task<InputStream> apply(Throwable failure) {
        return TaskUtils.fromException(failure);
    }
}
