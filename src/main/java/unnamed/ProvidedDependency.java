/*
 * Dependency that only keeps the DependencyModule it is given as its delegate.
 */
package unnamed;

public final class ProvidedDependency implements Dependency {
    public final DependencyModule delegate;

    public ProvidedDependency(DependencyModule delegate) {
        this.delegate = delegate;
    }

}
