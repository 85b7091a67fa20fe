// Stand-in for com.andrognito.patternlockview.utils.PatternLockUtils (the PatternLockView library,
// not served here), written from what the app's code calls.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Turns a pattern into the string that the app stores and compares.
 */
public final class PatternLockUtils {
    private PatternLockUtils() {
    }

    /** The ids of the dots in order, each 0 to 8 for a 3x3 grid: a Z shape gives "0124678". */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }
        int dotCount = patternLockView.getDotCount();
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getRow() * dotCount + dot.getColumn());
        }
        return builder.toString();
    }
}
