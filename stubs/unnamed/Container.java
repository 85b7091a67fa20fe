package unnamed;

/** Stand-in for a Firebase component (served Component keeps its factory private): holds the factory that builds the instance. */
public final class Container {
    public final Factory provider;

    public Container(Factory provider) {
        this.provider = provider;
    }

    /** Builds the component's instance from the dependencies it is given. */
    public interface Factory {
        Object create(Binding binding);
    }
}
