/*
 * Provider that returns the AD_LOADER request kind, checked to be non-null as provider methods
 * require.
 */
package unnamed;

import java.util.Objects;

public final class AdLoaderTypeFactory implements ProviderFactory {
    @Override
    public final Object get() {
        RequestType.Kind kind = RequestType.Kind.AD_LOADER;
        Objects.requireNonNull(kind, "Cannot return null from a non-@Nullable @Provides method");
        return kind;
    }
}
