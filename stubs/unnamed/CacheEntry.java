package unnamed;

/** Stand-in for the Cache.Entry of AdMob's shaded Volley (not served): the residue only passes it along. */
public class CacheEntry {
}
