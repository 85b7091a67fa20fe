package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import java.io.IOException;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A pending fetch of the advertising-id info for a context.
 */
public final class InfoFetchTask {
    public final Context context;
    public final Fetcher fetcher;

    public InfoFetchTask(Context context, Fetcher fetcher) {
        this.context = context;
        this.fetcher = fetcher;
    }

    /** Fetches the info for a context. */
    public interface Fetcher {
        Object fetch(Context context)
                throws PackageManager.NameNotFoundException, GooglePlayServicesNotAvailableException, IOException;
    }
}
