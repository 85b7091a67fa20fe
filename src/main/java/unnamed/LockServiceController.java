/*
 * Lazily created singleton with three jobs: checking whether a service is running, starting a
 * service with the call suited to the API level, and scheduling a broadcast to
 * LockRestarterBroadcastReceiver fifteen seconds ahead. Every method reads the public context
 * field, which has to be set after getInstance before any of them is called.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import destiny.locker.calculator.hidevideo.photovault.Utils.receiver.LockRestarterBroadcastReceiver;

public class LockServiceController {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static LockServiceController instance = null;
    public Context context;

    public LockServiceController() {
    }

    public static LockServiceController getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new LockServiceController();
        return instance;
    }

    public boolean isServiceRunning(Class< ?> serviceClass) {
        // Integer.MAX_VALUE asks ActivityManager for every running service. Each one is matched
        // against the fully qualified class name.
        for (ActivityManager.RunningServiceInfo serviceInfo : ((ActivityManager) this.context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(serviceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void scheduleRestart() {
        // The alarm below uses type 0, which is RTC_WAKEUP, so it fires at wall-clock now + 15000
        // ms and wakes the device. Request code 95374 with flags 0 means repeated calls with an
        // equal intent reuse the same PendingIntent.
        Intent mBroadcastIntentRestart = new Intent(this.context, LockRestarterBroadcastReceiver.class);
        mBroadcastIntentRestart.putExtra("type", "startlockserviceFromAM");
        ((AlarmManager) this.context.getSystemService("alarm")).set(0, System.currentTimeMillis() + 15000, PendingIntent.getBroadcast(this.context, 95374, mBroadcastIntentRestart, 0));
    }

    public void startServiceCompat(Class< ?> serviceName) {
        try {
            // Only API 26 and up starts a foreground service. Older versions fall through to
            // startService. Any exception is swallowed.
            if (Build.VERSION.SDK_INT >= 26) {
                this.context.startForegroundService(new Intent(this.context, serviceName));
                return;
            }
            this.context.startService(new Intent(this.context, serviceName));
        } catch (Exception e) {
        }
    }
}
