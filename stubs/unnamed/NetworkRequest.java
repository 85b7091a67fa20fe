package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A network request of the ads HTTP stack (Volley's Request): delivery state, markers and the error listener.
 */
public abstract class NetworkRequest {
    public final Object lock = new Object();
    public RequestErrorListener errorListener;
    public final List<String> markers = new ArrayList<>();
    public boolean delivered;
    public boolean finished;

    /** Marks that a response has been delivered. */
    public void prepareDelivery() {
        synchronized (lock) {
            delivered = true;
        }
    }

    public abstract void deliverResponse(Object response);

    public void addMarker(String marker) {
        markers.add(marker);
    }

    /** Ends the request after its last delivery. */
    public void finish(String marker) {
        // Unlike Volley's finish, no request queue is told.
        addMarker(marker);
        finished = true;
    }
}
