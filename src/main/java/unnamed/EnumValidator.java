/*
 * Accepts a number only when AdvertisingInfo.typeMap.forNumber returns non-null for it, via one
 * shared instance.
 */
package unnamed;

public final class EnumValidator implements ValueValidator {
    public static final ValueValidator INSTANCE = new EnumValidator();

    @Override
    public final boolean isValid(int number) {
        return AdvertisingInfo.typeMap.forNumber(number) != null;
    }
}
