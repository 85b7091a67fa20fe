package unnamed;

/** Stand-in for an AdMob internal (not served): a supplier of T that the residue only passes along. */
public interface InstanceSupplier<T> {
}
