package unnamed;

/** Stand-in for an AdMob internal (not served): the listener type of a binding set; the residue only passes it along. */
public interface BindingSpec {
}
