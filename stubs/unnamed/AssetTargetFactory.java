package unnamed;

/** Stand-in for an AdMob internal (not served): makes the asset target of an ad session. */
public interface AssetTargetFactory {
    AssetTarget create(String sessionId);
}
