package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Who an ad is and the options it came with.
 */
public class AdIdentity {
    public final OverlayOptions options;

    public AdIdentity(OverlayOptions options) {
        this.options = options;
    }

    /** Decides whether the ad may put an overlay over a context. */
    public interface OverlayOptions {
        boolean allowsOverlay(android.content.Context context);
    }
}
