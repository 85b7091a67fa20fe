// Stand-in for com.simplemobiletools.commons.extensions.IntKt (Simple Mobile Tools commons, not served
// here): only adjustAlpha.
package com.simplemobiletools.commons.extensions;

import android.graphics.Color;

public final class IntKt {
    private IntKt() {
    }

    /** The colour with its alpha scaled by factor. */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
