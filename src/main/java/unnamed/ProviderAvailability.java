/*
 * Treats an integer code as valid exactly when ProviderInfo.Kind.fromValue returns a kind for it.
 */
package unnamed;

public final class ProviderAvailability implements ValueValidator {
    @Override
    public final boolean isValidCode(int value) {
        return ProviderInfo.Kind.fromValue(value) != null;
    }

    public static final ValueValidator instance = new ProviderAvailability();
}
