package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told whether the permissions a web page asked for were granted.
 */
public interface PermissionCallback {
}
