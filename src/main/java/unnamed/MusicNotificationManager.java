/*
 * Keeps the music service's playback notification, always under ID 1 on the "playing_notification"
 * channel, and moves the service in and out of the foreground as playback starts and pauses.
 * notificationManager and musicService are used without null checks, so they must be set before
 * any method here runs. foregroundState remembers the last mode (1 foreground, 0 background), so
 * updateNotification calls stopForeground only when playback stops. stop marks the manager stopped
 * and removes the notification. Subclasses supply release.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.musicplayer.MusicService;

public abstract class MusicNotificationManager {
    public NotificationManager notificationManager;
    public MusicService musicService;
    public boolean stopped;
    public int foregroundState;

    public final void createNotificationChannel() {
        // Checking first means a repeat call leaves an existing channel and its settings
        // untouched.
        if (notificationManager.getNotificationChannel("playing_notification") == null) {
            String name = musicService.getString(R.string.playing_notification_name);
            String channelId = "playing_notification";
            String desc = musicService.getString(R.string.playing_notification_description);
            // Low importance plus no lights or vibration keeps playback updates quiet.
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(desc);
            channel.enableLights(false);
            channel.enableVibration(false);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public abstract void release();

    /**
     * Synchronized so the stopped flag and the removal of notification 1 happen together with
     * respect to other synchronized calls on this object.
     */
    public final synchronized void stop() {

        stopped = true;
        musicService.stopForeground(true);
        notificationManager.cancel(1);
    }

    public final void updateNotification(Notification notification) {
        final int newNotifyMode;
        if (musicService.isPlaying()) {
            newNotifyMode = 1; // foreground
        } else {
            newNotifyMode = 0; // background
        }

        // If we are in foreground but need to be in background then move out of foreground
        // but leave the existing notification in place.
        if (foregroundState != newNotifyMode && newNotifyMode == 0) {
            // Passing false leaves the notification on screen; the notify call below then replaces
            // it under the same ID.
            musicService.stopForeground(false);
        }

        if (newNotifyMode == 1) {
            musicService.startForeground(1, notification);
        } else if (newNotifyMode == 0) {
            notificationManager.notify(1, notification);
        }

        // Without this record, every paused update would call stopForeground again.
        foregroundState = newNotifyMode;
    }
}
