package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Where an attached ad's events go (only its type is used).
 */
public interface AdEventSink {
}
