package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A reward item: its type and amount (IRewardItem).
 */
public interface RewardItemContract {
    String getType();

    int getAmount();
}
