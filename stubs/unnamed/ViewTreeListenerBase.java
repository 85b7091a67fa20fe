package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import java.lang.ref.WeakReference;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A view-tree listener that holds its view weakly and removes itself from the view's observer.
 */
public abstract class ViewTreeListenerBase {
    private final WeakReference<View> viewRef;

    public ViewTreeListenerBase(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /** The live observer of the view, or null once the view is gone or the observer died. */
    public final ViewTreeObserver getViewTreeObserver() {
        View view = viewRef.get();
        if (view == null) {
            return null;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer != null && observer.isAlive() ? observer : null;
    }

    public abstract void removeListener(ViewTreeObserver viewTreeObserver);
}
