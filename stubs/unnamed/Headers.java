package unnamed;

/**
 * Stand-in for OkHttp's Headers (OkHttp is not served): NetworkBridge only names its Builder.
 */
public final class Headers {
    private Headers() {
    }

    /** Stand-in for OkHttp's Headers.Builder: only named by NetworkBridge. */
    public static final class Builder {
    }
}
