package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Ad request lifecycle events.
 */
public enum AdRequestEvent {
    REQUEST_WILL_BUILD_URL,
    REQUEST_DID_BUILD_URL,
    REQUEST_FAILED_TO_BUILD_URL
}
