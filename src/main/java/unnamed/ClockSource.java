/*
 * Time source with wall-clock and uptime readings plus handler creation; DEFAULT is a shared
 * DefaultClock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface ClockSource {

    long currentTimeMillis();

    HandlerMessenger createHandler(Looper looper, Handler.Callback callback);

    long uptimeMillis();

    ClockSource DEFAULT = new DefaultClock();
}
