package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A native ad handed out by the remote ad service.
 */
public interface NativeAdHandle {
}
