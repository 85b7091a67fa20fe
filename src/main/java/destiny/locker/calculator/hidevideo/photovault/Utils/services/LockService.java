package destiny.locker.calculator.hidevideo.photovault.Utils.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.util.ArrayList;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPatternActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity.StringListTypeToken;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPinActivity;

import unnamed.LockServiceController;

/**
 * Foreground service of the app lock. Every half second it asks UsageStatsManager which app came to
 * the front last; when that is a package of "lock_list" it opens the PIN or pattern screen (by the
 * "pin" setting) over it. The app just unlocked on that screen is not locked again until another
 * app comes to the front. It stops when the lock list is empty and, once destroyed, has its restart
 * scheduled by LockServiceController.
 */
public class LockService extends Service {
    private static final String CHANNEL_ID = "app_lock_service";
    /**
     * The same id on every start replaces the notification instead of adding one.
     */
    private static final int NOTIFICATION_ID = 95374;
    private static final long CHECK_INTERVAL = 500;
    /**
     * Only the last 10 s of events are read; with no app switch in that window the check changes
     * nothing.
     */
    private static final long EVENT_WINDOW = 10000;

    /** Package unlocked on the lock screen; set by the PIN and pattern screens on a correct entry. */
    public static String unlockedPackage = null;

    public SharedPreferences prefs;
    public Handler handler;
    /**
     * The app last seen in front, so an app that stays there opens the lock screen once, not every
     * half second.
     */
    public String lastForeground = null;
    /**
     * Keeps a second onStartCommand from starting a second check loop.
     */
    public boolean watching = false;

    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkForegroundApp();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences("uvs_vidpix", MODE_PRIVATE);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start command.
        startForeground(NOTIFICATION_ID, buildNotification());
        if (!watching) {
            watching = true;
            handler.post(checkRunnable);
        }
        // The system recreates the service after killing it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // With watching cleared, a check still queued returns without posting another.
        watching = false;
        handler.removeCallbacks(checkRunnable);
        LockServiceController controller = LockServiceController.getInstance();
        controller.context = getApplicationContext();
        // Runs on every destroy, also after stopping for an empty list; the receiver checks the
        // list again.
        controller.scheduleRestart();
        super.onDestroy();
    }

    private android.app.Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_lock_service_channel), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_idle_lock)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_lock_service_running))
                .setOngoing(true)
                .build();
    }

    private ArrayList<String> readLockList() {
        ArrayList<String> lockList = new Gson().fromJson(prefs.getString("lock_list", ""),
                new StringListTypeToken().getType());
        // Gson returns null for the "" default; an empty list then stops the service.
        return lockList == null ? new ArrayList<String>() : lockList;
    }

    /** The package of the newest move-to-foreground event of the last seconds, or null if none. */
    private String foregroundPackage() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usageStatsManager.queryEvents(now - EVENT_WINDOW, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String packageName = null;
        // Events are read in order, so the last move to the foreground wins.
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                packageName = event.getPackageName();
            }
        }
        return packageName;
    }

    public void checkForegroundApp() {
        if (!watching) {
            return;
        }
        ArrayList<String> lockList = readLockList();
        // No check is posted again, so the loop ends here.
        if (lockList.isEmpty()) {
            stopForeground(true);
            stopSelf();
            return;
        }
        String foreground = foregroundPackage();
        if (foreground != null && !foreground.equals(lastForeground)) {
            lastForeground = foreground;
            // The lock screens belong to this app, so this app coming to the front changes nothing.
            if (!foreground.equals(getPackageName()) && !foreground.equals(unlockedPackage)) {
                // Any other app in front ends the unlock, so returning to the unlocked app locks
                // it again.
                unlockedPackage = null;
                if (lockList.contains(foreground)) {
                    openLockScreen(foreground);
                }
            }
        }
        // The next check is posted whether or not anything changed.
        handler.postDelayed(checkRunnable, CHECK_INTERVAL);
    }

    private void openLockScreen(String packageName) {
        // The PIN screen unless "pin" is saved as false.
        boolean pin = prefs.getBoolean("pin", true);
        Intent intent = new Intent(this, pin ? AppLockPinActivity.class : AppLockPatternActivity.class);
        // A service has no task of its own, so the screen needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("lock_from", true);
        intent.putExtra("lock_package_name", packageName);
        startActivity(intent);
    }
}
