package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Where an attached ad's data comes from (only its type is used).
 */
public interface AdDataSource {

    /** Records whether the ad of a format was attached to its placement. */
    void recordAttachment(String placementId, String formatType, boolean attached);
}
