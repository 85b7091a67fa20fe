package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The task dispatcher an ExecutorBundle carries, under the name ServiceFactory gives it.
 */
public interface BundleSettings extends TaskDispatcher {
}
