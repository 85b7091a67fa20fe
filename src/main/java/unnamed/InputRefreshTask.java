package unnamed;

import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorActivity;

/**
 * Posted 10 ms after a backspace on the calculator: brings the result in line with what is left on
 * the display (an empty display has no result and no pending operator).
 */
public final class InputRefreshTask implements Runnable {
    public final CalculatorActivity activity;

    public InputRefreshTask(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Nothing is recomputed while the PIN is being entered.
        if (this.activity.inPinMode) {
            return;
        }
        TextView displayView = this.activity.clearView;
        TextView resultView = this.activity.totalView;
        // If either view is missing, the task does nothing.
        if (displayView == null || resultView == null) {
            return;
        }
        if (displayView.getText().length() == 0) {
            resultView.setText("");
            this.activity.pendingFlag = false;
        } else if (this.activity.pendingFlag) {
            resultView.setText(CalculatorActivity.evaluate(displayView.getText().toString()));
        }
    }
}
