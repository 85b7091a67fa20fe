/*
 * Provider whose get returns the source bundle's second field, read at each call.
 */
package unnamed;

public final class ValueProvider implements ProviderFactory {
    public final ComponentBundle source;

    @Override
    public final Object get() {
        return source.second;
    }

    public ValueProvider(ComponentBundle source) {
        this.source = source;
    }

}
