package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Adds what it knows to an ad request proto.
 */
public interface Enricher {
    void enrich(AdRequestProto.Builder request);
}
