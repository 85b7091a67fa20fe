package unnamed;

/** Stand-in for an AdMob internal (not served): applies itself to an AdConfig builder. */
public interface ConfigBuilderApplier {
    void applyTo(AdConfig.Builder builder);
}
