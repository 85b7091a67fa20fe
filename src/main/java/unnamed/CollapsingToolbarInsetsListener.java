/*
 * Passes window insets to a CollapsingToolbarLayout. The layout keeps them only while it fits
 * system windows; otherwise it stores null. The insets are always returned consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import unnamed.CollapsingToolbarLayout;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class CollapsingToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final CollapsingToolbarLayout collapsingToolbar;

    public CollapsingToolbarInsetsListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.collapsingToolbar = collapsingToolbarLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CollapsingToolbarLayout collapsingToolbarLayout = this.collapsingToolbar;
        Objects.requireNonNull(collapsingToolbarLayout);
        AtomicInteger atomicInteger = ViewCompat.sNextGeneratedId;
        WindowInsetsCompat windowInsetsCompat2 = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
        // Objects.equals treats two nulls as equal, so switching between null states triggers no
        // layout pass.
        if (!Objects.equals(collapsingToolbarLayout.z, windowInsetsCompat2)) {
            collapsingToolbarLayout.z = windowInsetsCompat2;
            // A new layout pass runs only when the stored insets actually change.
            collapsingToolbarLayout.requestLayout();
        }
        // Consuming the system window insets stops them from being applied again further down.
        return windowInsetsCompat.consumeSystemWindowInsets();
    }
}
