/*
 * Abstract base for named, typed filter conditions, with static evaluators that test a string or a
 * number against a filter. Each evaluator returns true or false, or null when the input or the
 * filter is missing, incomplete or not usable. invert flips a result while keeping null as null.
 * String matching normalizes case and then picks the operation by MatchType ordinal. Numeric
 * matching parses values to BigDecimal and compares them by ComparisonType ordinal.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class FilterCondition {
  public final String name;
  public final int type;
  public Boolean matchResult;
  public Boolean negatedResult;
  public Long longValue;
  public Long longValueAlt;

  /**
   * A null result stays null; otherwise the result is XORed with negate, so true with negate=true
   * gives false.
   */
  public static Boolean invert(Boolean b, boolean negate) {
    if (b == null) {
      return null;
    }
    return b.booleanValue() ^ negate;
  }

  /**
   * Returns null for a null input, for a missing or unknown match type, for IN_LIST with an empty
   * list, or for any other type with no expression.
   */
  public static Boolean evaluateStringMatch(String input, StringFilter filter, SdkContext sdk) {
    Objects.requireNonNull(filter, "null reference");
    if (input == null) {
      return null;
    }

    if (!filter.hasMatchType() || filter.getMatchType() == MatchType.UNKNOWN_MATCH_TYPE) {
      return null;
    }

    if (filter.getMatchType() == MatchType.IN_LIST) {
      if (filter.getExpressionListCount() == 0) {
        return null;
      }
    } else if (!filter.hasExpression()) {
      return null;
    }

    MatchType matchType = filter.getMatchType();
    boolean caseSensitive = filter.isCaseSensitive();

    // Without case sensitivity, only the plain string operations uppercase the expression with the
    // English locale. REGEXP uses a case-insensitive flag instead, and IN_LIST uppercases its list
    // entries below.
    String lookupInput = caseSensitive ? filter.getExpression() : (matchType == MatchType.REGEXP || matchType == MatchType.IN_LIST) ? filter.getExpression() : filter.getExpression().toUpperCase(Locale.ENGLISH);
    List<String> filterList;
    if (filter.getExpressionListCount() == 0) {
      filterList = null;
    } else {
      filterList = filter.getExpressionList();
      // List entries are uppercased so that contains() compares them with the uppercased input,
      // for example "abc" against ["ABC"].
      if (!caseSensitive) {
        List<String> upperList = new ArrayList<>(filterList.size());
        for (String s : filterList) {
          upperList.add(s.toUpperCase(Locale.ENGLISH));
        }
        filterList = Collections.unmodifiableList(upperList);
      }
    }

    String regexp = matchType == MatchType.REGEXP ? lookupInput : null;

    if (matchType == MatchType.IN_LIST ? (filterList == null || filterList.size() == 0) : lookupInput == null) {
      return null;
    }

    // The input is uppercased everywhere except for REGEXP, so "abcd" starts with the expression
    // "ab" once both are "ABCD" and "AB".
    if (!caseSensitive && matchType != MatchType.REGEXP) {
      input = input.toUpperCase(Locale.ENGLISH);
    }

    MatchType actualMatchType = matchType;
    ComparisonType matchResult = ComparisonType.UNKNOWN_COMPARISON_TYPE;
    Boolean result = null;

    // The cases depend on MatchType declaration order: 2 is startsWith, 3 endsWith, 4 contains, 5
    // equals. Reordering the enum changes which test runs.
    switch (actualMatchType.ordinal()) {
      case 1: // regular expression
        if (regexp != null) {
          int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
          try {
            Pattern pattern = Pattern.compile(regexp, flags);
            result = pattern.matcher(input).matches();
          } catch (PatternSyntaxException e) {
            if (sdk != null) {
              sdk.errorLog.log("Invalid regular expression in REGEXP audience filter. expression", regexp);
            }
          }
        }
        break;
      case 6: // value list
        if (filterList != null) {
          result = filterList.contains(input);
        }
        break;
      case 5:
        result = input.equals(lookupInput);
        break;
      case 4:
        result = input.contains(lookupInput);
        break;
      case 3:
        result = input.endsWith(lookupInput);
        break;
      case 2:
        result = input.startsWith(lookupInput);
        break;
      // Any other ordinal leaves the result null.
      default:
        break;
    }

    return result;
  }

  /**
   * The long converts to BigDecimal exactly, and epsilon 0 makes equality exact.
   */
  public static Boolean evaluateLongMatch(long input, NumericFilter filter) {
    try {
      return evaluateDecimalMatch(new BigDecimal(input), filter, 0.0);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Input that StringUtils.isNumeric rejects, or that BigDecimal cannot parse, gives null rather
   * than false.
   */
  public static Boolean evaluateNumericString(String input, NumericFilter filter) {
    if (!StringUtils.isNumeric(input)) {
      return null;
    }
    try {
      BigDecimal number = new BigDecimal(input);
      return evaluateDecimalMatch(number, filter, 0.0);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /**
   * Returns null for a missing or unknown comparison, a missing value or bound, or a value or
   * bound that is not numeric. A comparison type with no matching case also gives null.
   */
  public static Boolean evaluateDecimalMatch(BigDecimal number, NumericFilter filter, double epsilon) {
    Objects.requireNonNull(filter, "null reference");
    BigDecimal lower;
    BigDecimal upper;

    if (filter.hasComparisonType() && filter.getComparisonType() != ComparisonType.UNKNOWN_COMPARISON_TYPE) {
      if (filter.getComparisonType() == ComparisonType.BETWEEN) {
        if (!filter.hasMinComparisonValue() || !filter.hasMaxComparisonValue()) {
          return null;
        }
      } else if (!filter.hasComparisonValue()) {
        return null;
      }

      ComparisonType comparison = filter.getComparisonType();
      BigDecimal filterValue1 = null;
      BigDecimal filterValue2 = null;

      if (filter.getComparisonType() == ComparisonType.BETWEEN) {
        // BETWEEN needs both bounds present and numeric; the single comparison value is not used
        // for it.
        if (!StringUtils.isNumeric(filter.getMinComparisonValue()) || !StringUtils.isNumeric(filter.getMaxComparisonValue())) {
          return null;
        }
        try {
          filterValue1 = new BigDecimal(filter.getMinComparisonValue());
          filterValue2 = new BigDecimal(filter.getMaxComparisonValue());
          lower = filterValue1;
          upper = filterValue2;
        } catch (NumberFormatException e) {
          return null;
        }
      } else {
        if (!StringUtils.isNumeric(filter.getComparisonValue())) {
          return null;
        }
        try {
          filterValue1 = new BigDecimal(filter.getComparisonValue());
          lower = null;
          upper = null;
        } catch (NumberFormatException e) {
          return null;
        }
      }

      if (comparison == ComparisonType.BETWEEN ? lower == null : filterValue1 == null) {
        return null;
      }

      // Cases follow ComparisonType declaration order: 1 is less-than, 2 greater-than, 3 equal, 4
      // between.
      switch (comparison.ordinal()) {
        case 3: // equal, within twice the epsilon when one is given
          if (filterValue1 != null) {
            if (epsilon != 0.0) {
              // The tolerance is twice epsilon, and both ends are strict. For example, value 10
              // with epsilon 0.5 matches numbers strictly between 9 and 11.
              BigDecimal offset = new BigDecimal(epsilon).multiply(new BigDecimal(2));
              return number.compareTo(filterValue1.subtract(offset)) > 0 &&
                      number.compareTo(filterValue1.add(offset)) < 0;
            }
            return number.compareTo(filterValue1) == 0;
          }
          return null;

        case 2: // greater than
          if (filterValue1 != null) {
            return number.compareTo(filterValue1) > 0;
          }
          break;

        case 1: // less than
          if (filterValue1 != null) {
            return number.compareTo(filterValue1) < 0;
          }
          break;

        case 4: // between, bounds included
          if (comparison == ComparisonType.BETWEEN && lower != null) {
            // Both bounds are inclusive, so with min 1 and max 5, both 1 and 5 match.
            return number.compareTo(lower) >= 0 && number.compareTo(upper) <= 0;
          }
          break;

        default:
          return null;
      }
    }
    return null;
  }

  public FilterCondition(String name, int type) {
    this.name = name;
    this.type = type;
  }

  public abstract boolean isValid();
  public abstract boolean isEnabled();
  public abstract int getIndex();
}
