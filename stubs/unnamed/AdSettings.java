package unnamed;

import com.google.android.gms.internal.ads.zzadz;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Ad settings: the client configuration.
 */
public class AdSettings {
    public final zzadz clientConfig;

    public AdSettings(zzadz clientConfig) {
        this(clientConfig, null);
    }

    /** The ad unit's placement id. */
    public final String placementId;

    public AdSettings(zzadz clientConfig, String placementId) {
        this.clientConfig = clientConfig;
        this.placementId = placementId;
    }
}
