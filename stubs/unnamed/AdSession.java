package unnamed;

/** Stand-in for an AdMob internal (not served): an ad session known by its id. */
public class AdSession {
    private final String id;

    public AdSession(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** The holder of the session's loaded ad, once there is one (added by ads-2 for InstreamAdStub). */
    public AdHolder holder;
}
