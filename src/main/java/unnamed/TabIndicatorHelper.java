/*
 * Computes where a TabLayout's selection indicator sits and slides an indicator drawable between
 * two tabs. getTabRect gives a tab's full bounds, or, when tabIndicatorFullWidth is off and the
 * view is a TabView, a content-sized box centred in the tab and at least 24 dp wide;
 * updateIndicator interpolates only the left and right edges and keeps the drawable's own top and
 * bottom.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

import unnamed.TabLayout;

public class TabIndicatorHelper {
  public static RectF getTabRect(TabLayout tabLayout, View v) {
    if (v == null) {
      return new RectF(); // Return empty rect if view is null
    }
    if (!tabLayout.tabIndicatorFullWidth && v instanceof TabLayout.TabView) {
      TabLayout.TabView tab = (TabLayout.TabView) v;
      int contentWidth = tab.getContentWidth();
      int contentHeight = tab.getContentHeight();

      // At density 2 a 10 dp content widens to 48 px, so a tab centred at x=100 gives edges 76 and
      // 124.
      int minIndicatorWidth = (int) DimenUtils.dpToPx(tab.getContext(), 24);
      if (contentWidth < minIndicatorWidth) {
        contentWidth = minIndicatorWidth;
      }

      int tabCenterX = (tab.getLeft() + tab.getRight()) / 2;
      int tabCenterY = (tab.getTop() + tab.getBottom()) / 2;

      int indicatorLeft = tabCenterX - contentWidth / 2;
      int indicatorTop = tabCenterY - contentHeight / 2;
      int indicatorRight = tabCenterX + contentWidth / 2;
      int indicatorBottom = tabCenterY + contentHeight / 2;

      return new RectF(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom);
    }

    // Just return the bounds
    return new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
  }

  /**
   * Sets the indicator's horizontal bounds by interpolating between the bounds of the two given
   * tab views.
   */
  public void updateIndicator(
          TabLayout tabLayout,
          View startView,
          View endView,
          float animationProgress,
          Drawable indicator) {

    // A null view yields an all-zero rect, so that end of the slide is x=0.
    RectF startRect = getTabRect(tabLayout, startView);
    RectF endRect = getTabRect(tabLayout, endView);

    // Interpolate the indicator position between the two tabs
    indicator.setBounds(
            AnimationUtils.lerp((int) startRect.left, (int) endRect.left, animationProgress),
            indicator.getBounds().top,
            AnimationUtils.lerp((int) startRect.right, (int) endRect.right, animationProgress),
            indicator.getBounds().bottom);
  }
}
