package unnamed;

/** Stand-in for a library dependency module (not served): ProvidedDependency only holds it. */
public class DependencyModule {
}
