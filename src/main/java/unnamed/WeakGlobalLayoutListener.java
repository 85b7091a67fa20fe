/*
 * Global-layout listener that holds the real listener only through a weak reference. Each layout
 * event is forwarded while that listener is still reachable; once it has been collected, this
 * wrapper removes itself from the view's tree observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakGlobalLayoutListener extends ViewTreeListenerBase implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The weak reference keeps the view tree from holding the wrapped listener alive.
     */
    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        super(view);
        this.listenerRef = new WeakReference<>(onGlobalLayoutListener);
    }

    @Override
    public final void removeListener(ViewTreeObserver viewTreeObserver) {
        AdsUtilities utilities = AdsServices.instance.utilities;
        viewTreeObserver.removeOnGlobalLayoutListener(this);
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // get() returns null once the wrapped listener has been garbage collected.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listenerRef.get();
        if (onGlobalLayoutListener != null) {
            onGlobalLayoutListener.onGlobalLayout();
        } else {
            // The wrapped listener is gone, so stop listening
            ViewTreeObserver viewTreeObserver = getViewTreeObserver();
            // The base class's getViewTreeObserver may return null, and in that case nothing is
            // removed.
            if (viewTreeObserver != null) {
                removeListener(viewTreeObserver);
            }
        }
    }
}
