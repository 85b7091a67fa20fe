package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The owner a SyncState belongs to.
 */
public interface SyncStateOwner {
}
