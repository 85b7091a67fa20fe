/*
 * Provider that keeps nothing from its module and always returns the shared
 * SharedDefaults.instance.
 */
package unnamed;

public final class ConstantProvider implements ProviderFactory {
    public ConstantProvider(ProviderModule module) {}

    @Override
    public final Object get() {
        return SharedDefaults.instance;
    }
}
