package unnamed;

import java.util.Objects;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Null-safe equality.
 */
public final class EqualityUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
