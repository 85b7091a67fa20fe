package unnamed;

/** Stand-in for an AdMob internal (not served): the kinds of ad request. */
public final class RequestType {
    /** The kind of request the residue provides. */
    public enum Kind {
        AD_LOADER
    }

    private RequestType() {
    }
}
