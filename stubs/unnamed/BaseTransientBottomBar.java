package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Stand-in for Material's BaseTransientBottomBar, whose onViewHidden (obfuscated {@code d}) is
 * package-private in served Material 1.2.1: only the bar's view and that method, which the
 * residue calls.
 */
public class BaseTransientBottomBar {
    /** The bar's view (Material's {@code view}, obfuscated {@code g}). */
    public final View g;

    public BaseTransientBottomBar(View view) {
        this.g = view;
    }

    /** onViewHidden: once the bar is hidden (for the given dismiss event), takes its view off its parent. */
    public void d(int event) {
        // Only the view is removed here; Material first tells its SnackbarManager and the bar's
        // callbacks of the dismissal.
        ViewParent parent = g.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(g);
        }
    }
}
