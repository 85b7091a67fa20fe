package unnamed;

/** Stand-in for an AdMob internal (not served): a request and the config it was built from. */
public class AdRequest<T> {
    public final AdRequestConfig2 config;

    public AdRequest(AdRequestConfig2 config) {
        this.config = config;
    }
}
