package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A component built around a source component.
 */
public final class WrappedComponent {
    public final SourceComponent source;

    public WrappedComponent(SourceComponent source) {
        this.source = source;
    }
}
