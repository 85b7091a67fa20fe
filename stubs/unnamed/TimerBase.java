package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the measurement delayed-task timer (served only under obfuscated names): runs {@link #onTimer} once after a delay, unless cancelled. */
public abstract class TimerBase {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = this::onTimer;

    public abstract void onTimer();

    public void start(long delayMs) {
        cancel();
        handler.postDelayed(fire, delayMs);
    }

    public void cancel() {
        handler.removeCallbacks(fire);
    }
}
