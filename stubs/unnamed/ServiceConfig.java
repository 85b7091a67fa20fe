package unnamed;

/** Stand-in for an AdMob internal (not served): a service part that the residue only passes along. */
public interface ServiceConfig {
}
