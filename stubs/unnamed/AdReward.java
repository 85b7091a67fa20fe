package unnamed;

/** Stand-in for an AdMob internal (not served): the reward an ad grants; the residue only passes it on. */
public final class AdReward {
}
