/*
 * Accepts an id only if the CodeTable lookup finds an entry for that number.
 */
package unnamed;

public final class IdValidator implements ValueValidator {
  public static final ValueValidator INSTANCE = new IdValidator();

  @Override
  public final boolean isValidId(int id) {
    return CodeTable.lookup.findByNumber(id) != null;
  }
}
