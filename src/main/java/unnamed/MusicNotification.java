/*
 * Builds and posts the media-style playback notification for a MusicService. release gathers the
 * current song and play state, the tap and dismiss intents and the artwork, then calls
 * showNotification. showNotification adds previous, play/pause, next and quit actions, which send
 * commands back to the service through createServiceIntent. Artwork comes from the file's embedded
 * picture or, failing that, from an asynchronous Glide album-art load that can post the
 * notification again when it arrives. The inherited stopped flag is cleared on each release and
 * checked before any post.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MusicViewActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;
import destiny.locker.calculator.hidevideo.photovault.Utils.musicplayer.MusicService;

public final class MusicNotification extends MusicNotificationManager {

    @Override
    public synchronized void release() {
        // Cleared first so that this rebuild, and any artwork repost it starts, may post.
        stopped = false;

        final MusicService musicService = this.musicService;
        Intrinsics.checkNotNull(musicService);

        final Song song = musicService.getCurrentSong();
        final MusicService musicService1 = this.musicService;
        Intrinsics.checkNotNull(musicService1);

        final boolean isPlaying = musicService1.isPlaying();
        // Shows pause while playing and play while paused, so the button offers the opposite of
        // the current state.
        final int icon = isPlaying ? R.drawable.notification_pause : R.drawable.notification_play;

        final Intent intent = new Intent(this.musicService, MusicViewActivity.class);
        // With CLEAR_TOP, if the player screen is already in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent clickIntent = PendingIntent.getActivity(this.musicService, 0, intent, 0);

        final MusicService musicService3 = this.musicService;
        Intrinsics.checkNotNull(musicService3);
        final ComponentName componentName = new ComponentName(musicService3, MusicService.class);
        Intent intent2 = new Intent(MusicService.ACTION_QUIT);
        intent2.setComponent(componentName);
        // Sent when the user dismisses the notification; it carries ACTION_QUIT, like the quit
        // button's intent.
        final PendingIntent deleteIntent = PendingIntent.getService(this.musicService, 0, intent2, 0);

        final Ref.ObjectRef<Bitmap> bitmap = new Ref.ObjectRef<Bitmap>();
        final String data = song.path;
        Bitmap bitmap1 = null;
        try {
            // Embedded artwork is read straight from the song file; any failure, including a bad
            // path, leaves the bitmap null.
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(data);
            byte[] artworkData = metadataRetriever.getEmbeddedPicture();
            metadataRetriever.release();

            if (artworkData != null) {
                bitmap1 =  BitmapFactory.decodeByteArray(artworkData, 0, artworkData.length);
            }
        } catch (Exception e) {
            // no embedded artwork available; the album art lookup below is used instead
        }
        bitmap.element = bitmap1;

        // The holder is read below. If the Glide load fills it only later, the target posts the
        // notification again with the album art, as long as the song and play state are unchanged.
        if (bitmap1 == null) {
            final long ALBUM_ART_BASE = song.albumId;

            final Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
            final Uri uri = ContentUris.withAppendedId(sArtworkUri, ALBUM_ART_BASE);
            Intrinsics.checkNotNullExpressionValue(uri, "ContentUris.withAppendedId(sArtworkUri, albumId)");

            Service mContext = this.musicService;
            Intrinsics.checkNotNull(mContext);
            RequestBuilder<Bitmap> requestBuilder = Glide.with(mContext.getApplicationContext()).asBitmap();
            // Posts again only if the service still plays the same Song object in the same play
            // state and has not been stopped, so a late image does not replace a notification for
            // another song or state.
            final Runnable repost = new Runnable() {
                @Override
                public void run() {
                    final MusicService current = MusicNotification.this.musicService;
                    if (current != null && current.getCurrentSong() == song && current.isPlaying() == isPlaying && !stopped) {
                        showNotification(bitmap.element, 0, icon, song, clickIntent, deleteIntent, isPlaying);
                    }
                }
            };
            requestBuilder.load(uri).into(new ArtworkTarget(bitmap, repost));
        }

        // When the Glide load has not completed yet this is null, and showNotification substitutes
        // its fallback image.
        final Bitmap bitmap2 = bitmap.element;
        Intrinsics.checkNotNullExpressionValue(clickIntent, "clickIntent");
        Intrinsics.checkNotNullExpressionValue(deleteIntent, "deleteIntent");

        showNotification(bitmap2, 0, icon, song, clickIntent, deleteIntent, isPlaying);
    }

    /**
     * Builds an explicit service PendingIntent for a command action. Each call uses request code 0
     * and no flags; intents for different actions stay distinct because PendingIntent matching
     * compares the action.
     */
    public final PendingIntent createServiceIntent(String serviceCmd) {
        MusicService musicService = this.musicService;
        Intrinsics.checkNotNull(musicService);
        ComponentName componentName = new ComponentName(musicService, MusicService.class);
        Intent intent = new Intent(serviceCmd);
        intent.setComponent(componentName);
        PendingIntent pendingIntent = PendingIntent.getService(this.musicService, 0, intent, 0);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "PendingIntent.getService(service, 0, intent, 0)");
        return pendingIntent;
    }
    /**
     * Assembles and posts the notification. A null artworkBitmap is replaced by a bundled image,
     * color is applied only on older releases when a preference allows it, and isplaying decides
     * whether the user can swipe the notification away.
     */
    public final void showNotification(Bitmap artworkBitmap, int color, int playButtonResId, Song song, PendingIntent clickIntent, PendingIntent deleteIntent, boolean isplaying) {
        Intrinsics.checkNotNullParameter(song, "song");
        Intrinsics.checkNotNullParameter(clickIntent, "clickIntent");
        Intrinsics.checkNotNullParameter(deleteIntent, "deleteIntent");
        Bitmap bitmap1 = null;
        if (artworkBitmap == null) {
            Service appService = this.musicService;
            Intrinsics.checkNotNull(appService);
            Resources resources = appService.getResources();

            InterstitialAdManager instance = InterstitialAdManager.INSTANCE;
            // The fallback drawable is taken from couplePhotoIcons at index adFrequency, so that
            // index must stay within the array.
            bitmap1 = BitmapFactory.decodeResource(resources, InterstitialAdManager.couplePhotoIcons[InterstitialAdManager.adFrequency]);
        } else {
            bitmap1 = artworkBitmap;
        }
        Service service = this.musicService;
        Intrinsics.checkNotNull(service);
        String playPauseTitle = service.getString(R.string.action_play_pause);
        MusicService.Companion companion = MusicService.Companion;
        PendingIntent playPauseIntent = createServiceIntent(MusicService.ACTION_TOGGLE_PAUSE);
        NotificationCompat.Action playAction = new NotificationCompat.Action(playButtonResId, playPauseTitle, playPauseIntent);
        service = this.musicService;
        Intrinsics.checkNotNull(service);
        String previousTitle = service.getString(R.string.action_previous);
        PendingIntent previousIntent = createServiceIntent(MusicService.ACTION_REWIND);
        NotificationCompat.Action previousAction = new NotificationCompat.Action(R.drawable.g_left, previousTitle, previousIntent);
        service = this.musicService;
        Intrinsics.checkNotNull(service);
        String nextTitle = service.getString(R.string.action_next);
        PendingIntent nextIntent = createServiceIntent(MusicService.ACTION_SKIP);
       NotificationCompat.Action nextAction = new NotificationCompat.Action(R.drawable.g_right, nextTitle, nextIntent);
        service = this.musicService;
        Intrinsics.checkNotNull(service);
        String quitTitle = service.getString(R.string.action_quit);
        PendingIntent quitIntent = createServiceIntent(MusicService.ACTION_QUIT);
        NotificationCompat.Action quitAction = new NotificationCompat.Action(R.drawable.close_oo, quitTitle, quitIntent);
        Context preferenceContext;
        Context notificationContext = this.musicService;
        Intrinsics.checkNotNull(notificationContext);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(notificationContext, "playing_notification");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setSubText(song.albumName);

        // Below API 27 an oversized large icon is scaled down here to the compat maximum, keeping
        // its aspect ratio; with a 128 by 128 limit, a 512 by 256 bitmap gets scale min(0.25, 0.5)
        // = 0.25 and becomes 128 by 64.
        if (bitmap1 != null && Build.VERSION.SDK_INT < 27) {
            Resources builderResources = builder.mContext.getResources();
            int maxWidth = builderResources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = builderResources.getDimensionPixelSize(androidx.core.R.dimen.compat_notification_large_icon_max_height);
            if (bitmap1.getWidth() > maxWidth || bitmap1.getHeight() > maxHeight) {
                // The smaller ratio is used so both sides fit, and Math.max(1, ...) keeps a
                // zero-sized side from dividing by zero.
                double scale = Math.min((double)maxWidth / (double)Math.max(1, bitmap1.getWidth()), (double)maxHeight / (double)Math.max(1, bitmap1.getHeight()));
                int scaledWidth = (int)Math.ceil(scale * (double)bitmap1.getWidth());
                int scaledHeight = (int)Math.ceil(scale * (double)bitmap1.getHeight());
                bitmap1 = Bitmap.createScaledBitmap(bitmap1, scaledWidth, scaledHeight, true);
            }
        }
        builder.setLargeIcon(bitmap1);
        builder.setContentIntent(clickIntent);
        builder.setDeleteIntent(deleteIntent);
        builder.setContentTitle(song.title);
        builder.setContentText(song.artistName);
        // While playing, the notification is ongoing and cannot be swiped away; when paused the
        // user can dismiss it, which fires deleteIntent.
        builder.setOngoing(isplaying);
        builder.setShowWhen(false);
        // Action order matters: the compact view below shows indices 0, 1 and 2, that is previous,
        // play/pause and next, which leaves quit for the expanded view.
        builder.addAction(previousAction);
        builder.addAction(playAction);
        builder.addAction(nextAction);
        builder.addAction(quitAction);
        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle();
        MusicService styleService = this.musicService;
        Intrinsics.checkNotNull(styleService);
        MediaSessionCompat mediaSession = styleService.mediaSession;
        Intrinsics.checkNotNull(mediaSession);
        // Links the notification to the service's media session; mediaSession must already exist
        // or the null check fails.
        style.setMediaSession(mediaSession.getSessionToken());
        style.setShowActionsInCompactView(0, 1, 2);

        builder.setStyle(style);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Color is applied only on API 26 and lower, and only when the colored_notification
        // preference is on; that preference defaults to true.
        if (Build.VERSION.SDK_INT <= 26) {
            preferenceContext = this.musicService;
            Intrinsics.checkNotNull(preferenceContext);
            Intrinsics.checkNotNullParameter(preferenceContext, "context");
            // The preference store is created lazily from the application context as a shared
            // instance, so later calls reuse it.
            if (MusicPreferenceStore.instance == null) {
                Context applicationContext = preferenceContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                MusicPreferenceStore.instance = new MusicPreferenceStore(applicationContext, null);
            }

            MusicPreferenceStore preferenceStore = MusicPreferenceStore.instance;
            Intrinsics.checkNotNull(preferenceStore);
            if (preferenceStore.preferences.getBoolean("colored_notification", true)) {
                Intrinsics.checkNotNullExpressionValue(builder, "builder");
                builder.setColor(color);
            }
        }

        // Checked at the last moment, so a rebuild or late artwork repost after the player has
        // stopped does not post again.
        if (this.stopped) return;

        updateNotification(builder.build());
    }
}
