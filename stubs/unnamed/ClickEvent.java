package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A custom click of a native ad (only its type is used).
 */
public interface ClickEvent {
}
