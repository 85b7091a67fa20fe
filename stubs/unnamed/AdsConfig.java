package unnamed;

/** Stand-in for AdMob's configuration singleton (not served): only the flag store the residue reads. */
public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final FlagStore flags = AdsSdk.instance.flagStore;
}
