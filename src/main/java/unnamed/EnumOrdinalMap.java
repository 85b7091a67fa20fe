/*
 * Builds a table sized to TypeCodes.VALUES, with slot 2 set to 1 and slot 0 to 2.
 */
package unnamed;

public final class EnumOrdinalMap {
  public static final int[] SWITCH_MAP =
      new int[((int[]) TypeCodes.VALUES.clone()).length];

  static {
    try {
      SWITCH_MAP[2] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      SWITCH_MAP[0] = 2;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
