package unnamed;

import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorChangeActivity;

/**
 * Posted 10 ms after a backspace on the change-password keypad: once the display is empty, the
 * next key starts a fresh entry.
 */
public final class ClearInputRunnable implements Runnable {
    public final CalculatorChangeActivity activity;

    public ClearInputRunnable(CalculatorChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        TextView displayView = this.activity.display;
        // Only an empty display resets the flag; if text is left after the backspace, the entry
        // carries on.
        if (displayView != null && displayView.getText().length() == 0) {
            this.activity.pendingFlag = false;
        }
    }
}
