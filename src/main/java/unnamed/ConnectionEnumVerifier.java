/*
 * Validates raw numbers for AdvertisingInfo.Connection, accepting a number only when forNumber
 * maps it to a constant.
 */
package unnamed;

public final class ConnectionEnumVerifier implements ValueValidator {
    public static final ValueValidator INSTANCE = new ConnectionEnumVerifier();

    @Override
    public final boolean isValidNumber(int type) {
        return AdvertisingInfo.Connection.forNumber(type) != null;
    }
}
