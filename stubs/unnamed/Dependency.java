package unnamed;

/** Stand-in for a library dependency marker (not served): ProvidedDependency implements it. */
public interface Dependency {
}
