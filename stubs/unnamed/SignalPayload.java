package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The payload a signal request carries.
 */
public class SignalPayload {
}
