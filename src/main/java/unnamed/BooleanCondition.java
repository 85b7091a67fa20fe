/*
 * Declares one boolean query, isEnabled, for implementers to answer.
 */
package unnamed;

public interface BooleanCondition {
  public boolean isEnabled();
}
