package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The owner of a video whose metadata is reported.
 */
public class MetadataOwner {
    public final OwnerState state;

    public MetadataOwner(OwnerState state) {
        this.state = state;
    }
}
