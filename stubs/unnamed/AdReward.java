package unnamed;

/** Stand-in for an AdMob internal (not served): the reward an ad grants (type and amount). */
public final class AdReward {
    public final String type;
    public final int amount;

    public AdReward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
