package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MusicViewActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;

import java.util.List;

/**
 * What a tap on a song row does: plays the list from that song and opens the now-playing screen.
 * When no screen has bound the music service yet, it binds it first and plays once connected.
 */
public class SongItemListener {

    public void onSongClick(final Activity activity, final List<Song> songs, final int position) {
        // -1 comes from a row that is no longer bound; such a tap does nothing.
        if (position < 0) {
            return;
        }
        // With the service already bound, playback starts at once.
        if (AppConfig.service != null) {
            play(activity, songs, position);
            return;
        }
        // Bound with the application context, so the binding does not end with the tapped
        // activity. Playback starts only once onServiceConnected runs.
        AppConfig.bindToService(activity.getApplicationContext(), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                play(activity, songs, position);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        });
    }

    public void play(Activity activity, List<Song> songs, int position) {
        AppConfig.playSongs(songs, position, true);
        // The now-playing screen follows the service by itself, so it is not started on top of
        // itself.
        if (!(activity instanceof MusicViewActivity)) {
            activity.startActivity(new Intent(activity, MusicViewActivity.class));
        }
    }
}
