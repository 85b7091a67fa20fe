/*
 * Moves a tab indicator between two tabs with sine easing. The trailing edge uses ease-in and the
 * leading edge uses ease-out, so the indicator stretches and then shrinks. Only the left and right
 * bounds change; top and bottom are kept.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import unnamed.TabLayout;

public class SineTabIndicatorInterpolator extends TabIndicatorHelper {
    @Override
    public void updateIndicator(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable tabIndicator) {
        RectF pair1 = getTabRect(tabLayout, startTitle);
        RectF pair2 = getTabRect(tabLayout, endTitle);

        float startWidth;
        float endWidth;

        // When moving right, the left edge eases in and the right edge eases out. At fraction 0.5
        // the left edge has moved about 29% of the way and the right edge about 71%. Moving left
        // swaps them, so the left edge leads.
        if (pair1.left < pair2.left) {
            startWidth = easeInSine(fraction);
            endWidth = (float) Math.sin(fraction * (Math.PI / 2.0));
        } else {
            startWidth = (float) Math.sin(fraction * (Math.PI / 2.0));
            endWidth = easeInSine(fraction);
        }

        // Each edge is interpolated from the start tab's edge to the end tab's edge; the int casts
        // drop fractions of a pixel.
        tabIndicator.setBounds(
                AnimationUtils.lerp((int) pair1.left, (int) pair2.left, startWidth),
                tabIndicator.getBounds().top,
                AnimationUtils.lerp((int) pair1.right, (int) pair2.right, endWidth),
                tabIndicator.getBounds().bottom
        );
    }

    public static float easeInSine(float x) {
        // Maps 0 to 0 and 1 to 1, starting slowly, so the edge that uses it lags early in the
        // move.
        return (float) (1 - Math.cos((x * Math.PI) / 2));
    }
}
