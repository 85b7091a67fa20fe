package unnamed;

/** Stand-in for Firebase's RestrictedComponentContainer (package-private in the served library): a component paired with the runtime that resolves its dependencies. */
public final class Binding {

    /**
     * Both arguments are dropped here, unlike Firebase, whose container keeps them to resolve each
     * dependency.
     */
    public Binding(Container container, Module module) {
    }
}
