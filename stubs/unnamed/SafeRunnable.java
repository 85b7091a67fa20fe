package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A runnable of the ads code.
 */
public interface SafeRunnable extends Runnable {
}
