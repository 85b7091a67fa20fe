// Stand-in for ExoPlayer 2.14's SystemClock (served as com.google.android.exoplayer2.util.SystemClock,
// but the residue's ClockSource is its own interface): system time and plain handlers.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The ClockSource backed by the system clocks. */
public class DefaultClock implements ClockSource {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public HandlerMessenger createHandler(Looper looper, Handler.Callback callback) {
        return new HandlerMessenger(new Handler(looper, callback));
    }

    @Override
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }
}
