/*
 * A gesture listener tied to a TimePickerView. On a double tap it returns
 * SimpleOnGestureListener's default result, false, after checking that the picker reference is not
 * null.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

import java.util.Objects;

public class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView picker;

    public TimePickerGestureListener(TimePickerView timePickerView) {
        this.picker = timePickerView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        boolean onDoubleTap = super.onDoubleTap(motionEvent);
        TimePickerView timePickerView = this.picker;
        // A null picker passed to the constructor surfaces here, as a NullPointerException on the
        // first double tap, not at construction.
        Objects.requireNonNull(timePickerView);
        return onDoubleTap;
    }
}
