/*
 * On each get, pulls a SourceComponent from the delegate provider and returns it wrapped in a new
 * WrappedComponent.
 */
package unnamed;

public final class WrappingProvider implements ProviderFactory {
  public final DependencyProvider<SourceComponent> provider;

  public WrappingProvider(DependencyProvider<SourceComponent> delegate) {
    provider = delegate;
  }

  @Override
  public final Object get() {
    return new WrappedComponent(provider.get());
  }
}
