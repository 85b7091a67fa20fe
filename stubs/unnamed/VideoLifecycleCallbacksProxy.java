package unnamed;

import android.os.IBinder;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Client side of a remote IVideoLifecycleCallbacks.
 */
public final class VideoLifecycleCallbacksProxy extends RemoteProxyBase implements VideoLifecycleCallbacks {
    public VideoLifecycleCallbacksProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
