package unnamed;

/** Stand-in for the measurement audience string-filter match type (served only under obfuscated names); order as the residue's switch reads it. */
public enum MatchType {
    UNKNOWN_MATCH_TYPE,
    REGEXP,
    BEGINS_WITH,
    ENDS_WITH,
    PARTIAL,
    EXACT,
    IN_LIST
}
