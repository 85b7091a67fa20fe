package unnamed;

import com.google.android.gms.internal.ads.zzaiz;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Tracks adapter initialization: statuses by adapter name, start time and outcome.
 */
public final class InitializationTracker {
    public final Map<String, zzaiz> statuses = new HashMap<>();
    public final EventLog logger;
    public final Callback callback;
    public final long startTime = AdsServices.instance.clock.now();
    public boolean finished;

    public InitializationTracker(EventLog logger, Callback callback) {
        this.logger = logger;
        this.callback = callback;
    }

    /** Receives named initialization events. */
    public interface EventLog {
        void logEvent(String name, String event);
    }

    /** Hears of a failed initialization. */
    public interface Callback {
        void onError(Exception e);
    }
}
