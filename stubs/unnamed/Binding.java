package unnamed;

/** Stand-in for Firebase's RestrictedComponentContainer (package-private in the served library): a component paired with the runtime that resolves its dependencies. */
public final class Binding {
    public final Container container;
    public final Module module;

    public Binding(Container container, Module module) {
        this.container = container;
        this.module = module;
    }
}
