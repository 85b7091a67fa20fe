package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for Guava's small internal checks and hash helpers (CollectPreconditions, Preconditions,
 * Hashing: package-private or under other names) that the residue calls under this name, and
 * the dp-to-pixel conversion of Material's ViewUtils.
 */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static int checkNonnegative(int value, String name) {
        return checkNonNegative(value, name);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** The object's hash code (0 for null), with its bits spread as HashUtils.smear does. */
    public static int smearedHash(Object o) {
        return HashUtils.smear(o == null ? 0 : o.hashCode());
    }

    /** The given dp as pixels on the context's display (as Material's ViewUtils.dpToPx). */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
