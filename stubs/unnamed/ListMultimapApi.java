package unnamed;

/** Stand-in for Guava's ListMultimap interface as the residue names it: marks a multimap whose per-key collections are lists. */
public interface ListMultimapApi {
}
