package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The music player's settings (gapless_playback, colored_notification, remember_shuffle,
 * last_added_interval), kept in the app's default shared preferences. One instance, made lazily
 * with the application context.
 */
public final class MusicPreferenceStore {
    /**
     * Null until the first getInstance call.
     */
    public static MusicPreferenceStore instance;

    public final SharedPreferences preferences;

    public MusicPreferenceStore(Context context, DefaultConstructorMarker marker) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static MusicPreferenceStore getInstance(Context context) {
        if (instance == null) {
            // The application context keeps no activity alive; the first caller's context serves
            // every later caller.
            instance = new MusicPreferenceStore(context.getApplicationContext(), null);
        }
        return instance;
    }
}
