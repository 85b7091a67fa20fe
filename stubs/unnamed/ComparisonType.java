package unnamed;

/** Stand-in for the measurement audience numeric-filter comparison type (served only under obfuscated names); order as the residue's switch reads it. */
public enum ComparisonType {
    UNKNOWN_COMPARISON_TYPE,
    LESS_THAN,
    GREATER_THAN,
    EQUAL,
    BETWEEN
}
