package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The listener a dagger module binds (obfuscated name kept; only its type is used).
 */
public class x03 {
}
