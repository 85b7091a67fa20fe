package unnamed;

/**
 * Maps every value to null.
 */
public final class NullStringMapper implements ValueMapper {

  /**
   * Holds no state, so one shared instance serves every caller.
   */
  public static final ValueMapper INSTANCE = new NullStringMapper();

  @Override
  public final Object apply(Object str) {
    return null;
  }
}
