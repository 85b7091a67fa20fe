package unnamed;

/** Stand-in for a library delegate (not served): DelegateHolder only holds it. */
public interface Delegate {
}
