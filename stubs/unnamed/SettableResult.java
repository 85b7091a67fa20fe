package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A settable Boolean outcome (the settable future of the ads code).
 */
public class SettableResult extends SettableValueFuture<Boolean> {
}
