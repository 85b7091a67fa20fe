package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazh;

/** Stand-in for an AdMob internal (not served): what an ad request is made with. */
public class AdRequestManager {

    public AdRequestManager(EventReporter reporter, Context context, String name, RequestHandler requestHandler, ResponseHandler responseHandler, zzazh versionInfo) {
    }
}
