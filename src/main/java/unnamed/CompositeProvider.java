/*
 * On each get, pulls a name and a Config from its two providers and wraps them in a new Model, so
 * every call builds a separate instance.
 */
package unnamed;

public final class CompositeProvider implements ProviderFactory {

    public final Provider<String> nameProvider;

    public final Provider<Config> modelProvider;

    public CompositeProvider(Provider<String> nameProvider, Provider<Config> modelProvider) {
        this.nameProvider = nameProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Object get() {
        String name = this.nameProvider.get();
        Config model = this.modelProvider.get();
        return new Model(name, model);
    }
}
