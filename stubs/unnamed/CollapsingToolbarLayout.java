package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for Material's CollapsingToolbarLayout, whose last window insets (field lastInsets,
 * obfuscated {@code z}) are package-private in served Material 1.2.1: only that field, which the
 * residue reads and writes.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    /** The window insets last applied to this layout, or null when it doesn't fit system windows. */
    public WindowInsetsCompat z;

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }
}
