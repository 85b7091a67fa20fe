package unnamed;

/** Stand-in for an AdMob internal (not served): loads an asset into the ad under a path. */
public interface AssetTarget {
    void loadAsset(AssetData asset, String path);
}
