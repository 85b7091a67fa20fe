/*
 * Scroll listener that keeps a floating window view, taken from a JsHost, aligned vertically with
 * an anchor view. On each scroll it reads the anchor's visible rectangle on screen. It only
 * proceeds if the anchor is visible and the host view is attached to a window, then sets y and
 * applies the params through the WindowManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class ScrollPositionUpdater implements ViewTreeObserver.OnScrollChangedListener {
    public final View anchorView;
    public final String anchorSide;
    public final JsHost host;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final WindowManager windowManager;

    public ScrollPositionUpdater(View view, JsHost jsHost, String side, WindowManager.LayoutParams params, int offset, WindowManager manager) {
        this.anchorView = view;
        this.host = jsHost;
        this.anchorSide = side;
        this.layoutParams = params;
        this.offset = offset;
        this.windowManager = manager;
    }

    @Override
    public final void onScrollChanged() {
        View anchor = this.anchorView;
        JsHost jsHost = this.host;
        String side = this.anchorSide;
        WindowManager.LayoutParams params = this.layoutParams;
        int i = this.offset;
        WindowManager manager = this.windowManager;
        Rect visibleRect = new Rect();
        if (anchor.getGlobalVisibleRect(visibleRect) && jsHost.getView().getWindowToken() != null) {
            // Sides "1" and "2" align to the anchor's bottom edge, and any other value, null
            // included, aligns to its top; for example, a bottom of 800 with offset 50 gives y
            // 750.
            if ("1".equals(side) || "2".equals(side)) {
                params.y = visibleRect.bottom - i;
            } else {
                params.y = visibleRect.top - i;
            }
            manager.updateViewLayout(jsHost.getView(), params);
        }
    }
}
