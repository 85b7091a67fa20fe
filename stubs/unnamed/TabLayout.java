package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's TabLayout, whose tabIndicatorFullWidth flag is package-private and whose
 * TabView content size is private (width) or absent (height) in served Material 1.2.1: only those
 * members, which the residue reads.
 */
public class TabLayout extends HorizontalScrollView {
    /** Whether the indicator spans the whole tab rather than just its content (Material's default: true). */
    public boolean tabIndicatorFullWidth = true;

    public TabLayout(Context context) {
        // Material's constructor also reads styled attributes and adds the tab strip, but this one
        // makes an empty scroll view.
        super(context);
    }

    /** One tab; its content is the span of its visible children. */
    public static class TabView extends LinearLayout {
        public TabView(Context context) {
            super(context);
        }

        /** Width from the leftmost to the rightmost edge of the visible children. */
        public int getContentWidth() {
            boolean initialized = false;
            int left = 0;
            int right = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view.getVisibility() == View.VISIBLE) {
                    left = initialized ? Math.min(left, view.getLeft()) : view.getLeft();
                    right = initialized ? Math.max(right, view.getRight()) : view.getRight();
                    initialized = true;
                }
            }
            return right - left;
        }

        /** Height from the topmost to the bottommost edge of the visible children. */
        public int getContentHeight() {
            boolean initialized = false;
            int top = 0;
            int bottom = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view.getVisibility() == View.VISIBLE) {
                    top = initialized ? Math.min(top, view.getTop()) : view.getTop();
                    bottom = initialized ? Math.max(bottom, view.getBottom()) : view.getBottom();
                    initialized = true;
                }
            }
            return bottom - top;
        }
    }
}
