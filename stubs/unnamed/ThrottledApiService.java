package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The throttled API service a ServiceBundle carries (only its type is used).
 */
public interface ThrottledApiService {
}
