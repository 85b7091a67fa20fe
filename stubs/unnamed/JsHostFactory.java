package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazh;
import com.google.android.gms.internal.ads.zzbeh;

/** Stand-in for AdMob's ad web view factory (not served): no ad web view is served here, so creation fails. */
public class JsHostFactory {
    public JsHost create(Context context, AdSizeSpec sizeSpec, String baseUrl, boolean mraid, boolean custom,
            ClientContext clientContext, Object adOptions, zzazh version, Object owner, Object delegate,
            RequestTracker tracker, Object eventSink, boolean dontTrack, Object configuration, Object extras) throws zzbeh {
        throw new zzbeh("Ad web views are not available.", null);
    }
}
