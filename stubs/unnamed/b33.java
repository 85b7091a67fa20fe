package unnamed;

import com.google.android.gms.internal.ads.zzatl;
import com.google.android.gms.internal.ads.zzcoh;

import java.io.InputStream;

/**
 * Stand-in for AdMob's ads cache service connection under its obfuscated name (not served): the
 * future of the requested stream (a), a lock (b), whether a request was made (c), the request (e)
 * and the service client (f). No ads cache service is served here, so connecting fails the future
 * with INTERNAL_ERROR.
 */
public class b33 {
    public final uz1<InputStream> a = new uz1<>();
    public final Object b = new Object();
    public boolean c;
    public zzatl e;
    public final Client f = new Client();

    /** Ends the connection to the service. */
    public void d() {
        synchronized (b) {
            f.connected = false;
        }
    }

    /** The client of the ads cache service. */
    public final class Client {
        boolean connected;

        /** Connects to the service; there is none, so the connection fails. */
        public void a() {
            connected = false;
            a.setException(new zzcoh(AdErrorCode.INTERNAL_ERROR));
        }
    }
}
