package unnamed;

/** Stand-in for an AdMob internal (not served): the delegate an AdConfig builder is given; the residue only passes it along. */
public class ConfigDelegate {
}
