/*
 * Wraps Android MediaPlayer for music playback with optional gapless chaining. One current player
 * plays. When the "gapless_playback" preference is on, a second prepared player is linked to it
 * through setNextMediaPlayer. On completion the chained player becomes current and the listener
 * gets onReady; otherwise it gets onFinished. mIsInitialized gates position, duration and
 * isPlaying. An error replaces the current player with a fresh one, and each successful prepare
 * broadcasts the current audio session to audio-effect apps.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.PowerManager;
import android.widget.Toast;

import destiny.locker.calculator.hidevideo.photovault.R;

public final class MultiPlayer implements MediaPlayerApi, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    public final Context mContext;
    public MediaPlayerApi.Listener mCallbacks;
    public MediaPlayer mCurrentPlayer;
    /**
     * Prepared player chained to follow mCurrentPlayer; null when gapless playback is off or
     * nothing is queued.
     */
    public MediaPlayer mNextPlayer;
    /**
     * True only while mCurrentPlayer holds a prepared source; cleared by stop, by onError and at
     * the start of setDataSource.
     */
    public boolean mIsInitialized;
    public static final String TAG = MultiPlayer.class.getSimpleName();

    public MultiPlayer(final Context context) {

        mContext = context;
        mCurrentPlayer = new MediaPlayer();
        mCurrentPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
    }

    @Override
    public int seek(int arg) {
        // Returns the requested position on success and -1 if the player's state rejects seeking,
        // e.g. seek(5000) yields 5000 or -1.
        try {
            mCurrentPlayer.seekTo(arg);
        } catch (IllegalStateException e) {
            arg = -1;

        }
        return arg;
    }

    @Override
    public int position() {
        int pos;
        // Returns -1 both when no source is prepared and when the player's state rejects the
        // query.
        if (!mIsInitialized) {
            pos = -1;
        } else {
            try {
                pos = mCurrentPlayer.getCurrentPosition();
            } catch (IllegalStateException e) {
                pos = -1;

            }
        }

        return pos;

    }

    @Override
    public boolean pause() {
        boolean mIsPlaying;
        // The result is true when pause() is accepted and false when the player's state rejects
        // it; it does not report whether audio was playing.
        try {
            mCurrentPlayer.pause();
            mIsPlaying = true;

        } catch (IllegalStateException e) {
            mIsPlaying = false;

        }
        return mIsPlaying;
    }

    @Override
    public int getDuration() {
        int duration;
        if (!mIsInitialized) {
            duration = -1;
        } else {
            try {
                duration = mCurrentPlayer.getDuration();

            } catch (IllegalStateException e) {
                duration = -1;

            }
        }


        return duration;
    }

    @Override
    public void setNextDataSource(final String path) {
        if (mContext == null) {
            return;
        }
        try {
            // Unlinks any previously chained player first. An IllegalArgumentException is ignored
            // and the method carries on, while an IllegalStateException returns before the old
            // next player is released.
            mCurrentPlayer.setNextMediaPlayer(null);

        } catch (IllegalArgumentException e) {

        } catch (IllegalStateException e) {
            return;
        }
        if (mNextPlayer != null) {
            mNextPlayer.release();
            mNextPlayer = null;
        }
        // A null path only clears the chain, which is how setDataSource and stop use this method.
        if (path == null) {
            return;
        }

        // Creates the shared preference store on first use, with the application context.
        if (MusicPreferenceStore.instance == null) {
            MusicPreferenceStore.instance = new MusicPreferenceStore(mContext.getApplicationContext(), null);
        }
        MusicPreferenceStore store = MusicPreferenceStore.instance;
        if (store.preferences.getBoolean("gapless_playback", false)) {
            mNextPlayer = new MediaPlayer();
            mNextPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
            // getAudioSessionId returns the current player's audio session id, so both players share one
            // session.
            mNextPlayer.setAudioSessionId(getAudioSessionId());
            // The next player is linked only after a successful prepare. If prepare fails or the
            // link is rejected, it is released and the field nulled so no half-set player remains.
            if (prepareMediaPlayer(mNextPlayer, path)) {
                try {
                    mCurrentPlayer.setNextMediaPlayer(mNextPlayer);

                } catch (IllegalArgumentException e) {
                    if (mNextPlayer != null) {
                        mNextPlayer.release();
                        mNextPlayer = null;
                    }
                } catch (IllegalStateException e) {
                    if (mNextPlayer != null) {
                        mNextPlayer.release();
                        mNextPlayer = null;
                    }
                }
            } else if (mNextPlayer != null) {
                mNextPlayer.release();
                mNextPlayer = null;
            }
        }
    }

    @Override
    public boolean isPlaying() {
        return mIsInitialized && mCurrentPlayer.isPlaying();
    }

    @Override
    public boolean setDataSource(final String path) {
        // Prepares path on the current player. On success, setNextDataSource(null) drops any chained
        // next player.
        mIsInitialized = false;
        // If prepare fails, the flag stays false and the chained next player is left untouched.
        mIsInitialized = prepareMediaPlayer(mCurrentPlayer, path);
        if (mIsInitialized) {
            setNextDataSource(null);
        }
        return isInitialized();
    }

    @Override
    public int getAudioSessionId() {
        return mCurrentPlayer.getAudioSessionId();
    }


    @Override
    public void setCallbacks(final MediaPlayerApi.Listener callbacks) {

        mCallbacks = callbacks;
    }


    @Override
    public boolean isInitialized() {
        return mIsInitialized;
    }

    public final boolean prepareMediaPlayer(final MediaPlayer mediaPlayer, final String path) {
        if (mContext == null) {
            return false;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setOnPreparedListener(null);
            if (path.startsWith("content://")) {
                mediaPlayer.setDataSource(mContext, Uri.parse(path));
            } else {
                mediaPlayer.setDataSource(path);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepare();
        } catch (Exception exception) {
            return false;
        }
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        // Tells audio-effect apps the session id, package and music content type of the session
        // just prepared.
        final Intent effectIntent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        effectIntent.putExtra("android.media.extra.AUDIO_SESSION", getAudioSessionId());
        effectIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, mContext.getPackageName());
        effectIntent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        mContext.sendBroadcast(effectIntent);
        return true;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        // Swaps only when the finished player is the current one and a next player is chained. The
        // old player is released and the chained one, which MediaPlayer started automatically,
        // becomes current.
        if (mp == mCurrentPlayer && mNextPlayer != null) {
            mIsInitialized = false;
            mCurrentPlayer.release();
            mCurrentPlayer = mNextPlayer;
            mIsInitialized = true;
            mNextPlayer = null;
            if (mCallbacks != null) {
                mCallbacks.onReady();
            }
        } else {
            if (mCallbacks != null) {
                mCallbacks.onFinished();
            }
        }
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        // Replaces the failed player with a new, unprepared one in the same wake mode; a chained
        // next player is kept.
        mIsInitialized = false;
        mCurrentPlayer.release();
        mCurrentPlayer = new MediaPlayer();
        mCurrentPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
        if (mContext != null) {
            Toast.makeText(mContext, mContext.getResources()
                    .getString(R.string.unplayable_file), Toast.LENGTH_SHORT)
                    .show();
        }
        return false;
    }


    @Override
    public boolean setVolume(final float vol) {
        try {
            // Applies the same level to left and right channels; returns false when the player's
            // state rejects it.
            mCurrentPlayer.setVolume(vol, vol);
            return true;
        } catch (IllegalStateException e) {

        }
        return false;
    }

    @Override
    public boolean start() {
        boolean isStarted;
        try {
            mCurrentPlayer.start();
            isStarted = true;

        } catch (IllegalStateException e) {
            isStarted = false;

        }
        return isStarted;
    }


    /**
     * Stops and resets the current player and drops a chained next player. The player can take a
     * new source afterwards.
     */
    @Override
    public void stop() {
        mCurrentPlayer.reset();
        mIsInitialized = false;
        setNextDataSource(null);
    }

    /**
     * Frees both players; this object is unusable afterwards.
     */
    @Override
    public void release() {
        stop();
        mCurrentPlayer.release();
    }

}
