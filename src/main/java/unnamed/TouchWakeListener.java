/*
 * Marks the controller's state as touched on every touch and notifies its optional touch callback.
 * It returns false so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchWakeListener implements View.OnTouchListener {
    public final AdRequest2 controller;

    public TouchWakeListener(AdRequest2 controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        controller.state.touched = true;

        TouchCallback callback = controller.touchCallback;
        if (callback != null) {
            callback.onTouched();
        }
        return false;
    }
}
