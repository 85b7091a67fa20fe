package unnamed;

/** Stand-in for a library marker interface (not served): DelegateHolder implements it. */
public interface DelegateAware {
}
