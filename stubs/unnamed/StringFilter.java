package unnamed;

import java.util.List;

/** Stand-in for the measurement audience string filter message (served only under obfuscated names): its fields as the residue reads them. */
public interface StringFilter {
    boolean hasMatchType();

    MatchType getMatchType();

    boolean hasExpression();

    String getExpression();

    boolean isCaseSensitive();

    int getExpressionListCount();

    List<String> getExpressionList();
}
