package unnamed;

/**
 * Stand-in for AdMob's ping flags (not served). No ping endpoint is configured in this app: the
 * URL is empty and the sample rate 0, so no ping is sampled.
 */
public final class PingConfig {
    public static final Flag<String> url = new Flag<>("gads:ping:url", "");
    public static final Flag<Float> sampleRate = new Flag<>("gads:ping:sample_rate", 0f);

    private PingConfig() {
    }
}
