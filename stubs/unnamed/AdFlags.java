package unnamed;

/** Stand-in for AdMob's flag table (not served): the flags the residue reads, with their defaults. */
public final class AdFlags {
    /** After this many milliseconds without a request, the request statistics start over (one hour). */
    public static final Flag<Long> statsResetInterval = new Flag<>("statsResetInterval", 3600000L);

    private AdFlags() {
    }

    public static final Flag<Long> STATE_EXPIRY_MILLIS = new Flag<>("gads:state_expiry_millis", 3600000L);
    public static final Flag<Boolean> FILL_CONTAINER = new Flag<>("gads:fill_container", false);

    /** Whether an ad web view follows its context's pause, resume and destroy (for AdLifecycleBridge). */
    public static final Flag<Boolean> lifecycleForwardingEnabled = new Flag<>("gads:lifecycle_forwarding:enabled", true);
    /** Whether pingSampledOverride decides ping sampling instead of the sample rate (for AnalyticsSender). */
    public static final Flag<Boolean> overridePingSampling = new Flag<>("gads:ping_sampling:override", false);
    public static final Flag<Boolean> pingSampledOverride = new Flag<>("gads:ping_sampling:override_value", false);

    /** The URL whose cookies go with an ad request (for CookieManagerTask). */
    public static final Flag<String> cookieUrl = new Flag<>("gads:get_cookie_url", "googleads.g.doubleclick.net");

    /** How many seconds a cached ad stream request may take (for CachedStreamCallable). */
    public static final Flag<Integer> cacheStreamTimeoutSeconds = new Flag<>("gads:cache:read_timeout_seconds", 10);
}
