package unnamed;

/** Stand-in for an AdMob internal (not served): an ad event; the residue only passes it along. */
public class AdEvent {
}
