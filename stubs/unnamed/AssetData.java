package unnamed;

/** Stand-in for an AdMob internal (not served): an asset's data; the residue only passes it along. */
public class AssetData {
}
