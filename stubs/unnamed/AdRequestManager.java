package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazh;

/** Stand-in for an AdMob internal (not served): what an ad request is made with. */
public class AdRequestManager {
    public final EventReporter reporter;
    public final Context context;
    public final String name;
    public final RequestHandler requestHandler;
    public final ResponseHandler responseHandler;
    public final zzazh versionInfo;

    public AdRequestManager(EventReporter reporter, Context context, String name, RequestHandler requestHandler, ResponseHandler responseHandler, zzazh versionInfo) {
        this.reporter = reporter;
        this.context = context;
        this.name = name;
        this.requestHandler = requestHandler;
        this.responseHandler = responseHandler;
        this.versionInfo = versionInfo;
    }
}
