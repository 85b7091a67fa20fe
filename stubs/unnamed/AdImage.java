package unnamed;

/** Stand-in for an AdMob internal (not served): an image asset of an ad. */
public interface AdImage {
}
