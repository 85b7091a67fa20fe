/*
 * Decides whether playback should hold transient audio focus, and asks AudioManager for it or
 * gives it up as that changes. Callers set playRequested, volume and ducked, then call
 * updateFocus. Focus is wanted only while play is requested, the player is not ducked and volume
 * is above zero. Each path that requests, abandons or receives focus ends with listener.invoke().
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;

@TargetApi(14)
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;

    public final Callback listener;

    public boolean playRequested;
    public boolean focusGranted;
    public float volume = 1.0f;
    public boolean ducked;

    public AudioFocusHelper(Context context, Callback listener) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.listener = listener;
    }

    public final void updateFocus() {
        // Example: playRequested true, ducked false and volume 0 give false, so any focus held is
        // released.
        boolean wantsFocus = playRequested && !ducked && volume > 0;
        if (wantsFocus && !focusGranted) {
            if (audioManager != null && !focusGranted) {
                focusGranted = audioManager.requestAudioFocus(
                        this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
            listener.invoke();

        } else if (!wantsFocus && focusGranted) {
            if (audioManager != null && focusGranted) {
                // focus stays held if releasing it failed
                focusGranted = audioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_FAILED;
            }
            listener.invoke();
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Gain values are positive and the loss values are negative, so any loss, including a loss
        // where ducking is allowed, clears focusGranted.
        focusGranted = focusChange > 0;
        listener.invoke();
    }

    public final void resetFocus() {
        playRequested = false;
        updateFocus();
    }
}
