package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * An ad being loaded: its request info and the dispatcher its events go through.
 */
public class PendingAd {
    private final RequestInfo requestInfo;
    private final EventDispatcher eventDispatcher = new EventDispatcher();

    public PendingAd(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    /** The request's error context: the error the request already carries, if any. */
    public static final class RequestInfo {
        public final com.google.android.gms.internal.ads.zzve errorContext;

        public RequestInfo(com.google.android.gms.internal.ads.zzve errorContext) {
            this.errorContext = errorContext;
        }
    }

    /** Hands each event to the registered sinks. */
    public static final class EventDispatcher {
        private final List<java.util.function.Consumer<Object>> sinks = new ArrayList<>();

        public void dispatch(Object event) {
            for (java.util.function.Consumer<Object> sink : new ArrayList<>(sinks)) {
                sink.accept(event);
            }
        }
    }
}
