package unnamed;

/** Stand-in for the measurement audience numeric filter message (served only under obfuscated names): its fields as the residue reads them. */
public interface NumericFilter {
    boolean hasComparisonType();

    ComparisonType getComparisonType();

    boolean hasComparisonValue();

    String getComparisonValue();

    boolean hasMinComparisonValue();

    String getMinComparisonValue();

    boolean hasMaxComparisonValue();

    String getMaxComparisonValue();
}
