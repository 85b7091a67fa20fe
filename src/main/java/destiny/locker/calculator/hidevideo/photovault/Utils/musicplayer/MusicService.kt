/*
 * Plays from playingQueue at index position. openCurrent gives the player the current song's path
 * and chains the following one. The player's onReady and onFinished callbacks then move position
 * on. Each change passes through notifyChange, which updates the notification and history here and
 * then broadcasts the change within the app. The queue and position must be set before play or
 * openSongAt can load anything.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.musicplayer

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager
import android.support.v4.media.session.MediaSessionCompat

import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song

import java.util.ArrayList

import unnamed.MediaPlayerApi
import unnamed.MultiPlayer
import unnamed.MusicNotification
import unnamed.PlayCountDatabase
import unnamed.RecentHistory

/**
 * Plays the song queue in the background through [MultiPlayer] and keeps the media-style
 * [MusicNotification] up to date. Screens reach it through AppConfig once bound; the
 * notification's buttons reach it through [onStartCommand]. Every song that starts is recorded in
 * the recent history and the play counts.
 */
class MusicService : Service(), MediaPlayerApi.Listener {

    @JvmField
    var originalPlayingQueue: ArrayList<Song> = ArrayList()

    /**
     * The queue actually played: position indexes it, and openCurrent chains the entry after
     * position for gapless playback.
     */
    @JvmField
    var playingQueue: ArrayList<Song> = ArrayList()

    @JvmField
    var shuffleMode = 0

    /**
     * Index into playingQueue. -1 means nothing is chosen, and getCurrentSong turns -1, or any
     * index past the end, into Song.EMPTY_SONG.
     */
    @JvmField
    var position = -1

    @JvmField
    var mediaSession: MediaSessionCompat? = null

    var player: MultiPlayer? = null
    var playingNotification: MusicNotification? = null
    private val binder = MusicBinder()

    override fun onCreate() {
        super.onCreate()
        player = MultiPlayer(this)
        // Registers this service for the player's onReady and onFinished callbacks, which move
        // position along the queue.
        player!!.setCallbacks(this)
        mediaSession = MediaSessionCompat(this, "MusicService")
        mediaSession!!.isActive = true
        shuffleMode = PreferenceManager.getDefaultSharedPreferences(this).getInt(SAVED_SHUFFLE_MODE, 0)
        playingNotification = MusicNotification()
        playingNotification!!.musicService = this
        playingNotification!!.notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            playingNotification!!.createNotificationChannel()
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * Commands from the notification's buttons. A null intent or any other action does nothing.
     * START_NOT_STICKY keeps the system from recreating the service after killing it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_TOGGLE_PAUSE -> if (isPlaying()) pause(true) else play()
            ACTION_REWIND -> playPreviousSong()
            ACTION_SKIP -> playNextSong()
            ACTION_QUIT -> quit()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        playingNotification?.stop()
        player?.release()
        mediaSession?.release()
        super.onDestroy()
    }

    fun getCurrentSong(): Song =
        if (position >= 0 && position < playingQueue.size) playingQueue[position] else Song.EMPTY_SONG

    fun isPlaying(): Boolean = player?.isPlaying() == true

    /**
     * Loads the song at [position] into the player without starting it.
     */
    fun openSongAt(position: Int): Boolean {
        // Stored first because openCurrent reads the song through getCurrentSong.
        this.position = position
        val opened = openCurrent()
        // META_CHANGED is sent whether or not the open worked, so screens show the song now at
        // position either way.
        notifyChange(META_CHANGED)
        return opened
    }

    fun playSongAt(position: Int) {
        if (openSongAt(position)) {
            play()
        } else {
            // The song could not be opened, so only the play state is broadcast and playback does
            // not start.
            notifyChange(PLAY_STATE_CHANGED)
        }
    }

    fun play() {
        val player = player ?: return
        // With no source loaded yet, the current song is opened first. If that fails, play neither
        // starts nor broadcasts.
        if (!player.isInitialized() && !openCurrent()) {
            return
        }
        player.start()
        notifyChange(PLAY_STATE_CHANGED)
    }

    fun pause(notify: Boolean) {
        if (isPlaying()) {
            player!!.pause()
            if (notify) {
                notifyChange(PLAY_STATE_CHANGED)
            }
        }
    }

    fun playNextSong() {
        if (playingQueue.isEmpty()) return
        // Wraps: with three songs, position 2 goes to 0, and position -1 also goes to 0.
        playSongAt(if (position + 1 < playingQueue.size) position + 1 else 0)
    }

    fun playPreviousSong() {
        if (playingQueue.isEmpty()) return
        // Wraps backwards: with three songs, position 0 goes to index 2. Position -1 lands there
        // too, since -2 is below 0.
        playSongAt(if (position - 1 >= 0) position - 1 else playingQueue.size - 1)
    }

    fun seek(millis: Int): Int = player?.seek(millis) ?: -1

    fun getSongProgressMillis(): Int = player?.position() ?: -1

    fun getSongDurationMillis(): Int = player?.getDuration() ?: -1

    fun notifyChange(what: String) {
        // Local handling runs before the broadcast, so the notification and history are already
        // handled when screens receive it.
        handleChangeInternal(what)
        sendChangeInternal(what)
    }

    fun handleChangeInternal(what: String) {
        when (what) {
            PLAY_STATE_CHANGED -> playingNotification?.release()
            META_CHANGED -> {
                playingNotification?.release()
                val song = getCurrentSong()
                // Only a song that opened is recorded; an unplayable file is not a play.
                if (song.id != -1L && player?.isInitialized() == true) {
                    RecentHistory.getInstance(this).addSongId(song.id)
                    PlayCountDatabase.getInstance(this).bumpSongCount(song.id)
                }
            }
            QUEUE_CHANGED -> if (playingQueue.isEmpty()) playingNotification?.stop()
        }
    }

    /**
     * Tells the app's screens (now playing, mini players) what changed.
     */
    fun sendChangeInternal(what: String) {
        sendBroadcast(Intent(what).setPackage(packageName))
    }

    /**
     * Prepares the current song and, when gapless playback is on, chains the next one.
     */
    private fun openCurrent(): Boolean {
        val player = player ?: return false
        val song = getCurrentSong()
        // An id of -1 counts as no song, so nothing is opened.
        if (song.id == -1L) return false
        val opened = player.setDataSource(song.path)
        if (opened) {
            val next = position + 1
            // On the last song the next source is null, so nothing is chained and the song's end
            // arrives at onFinished.
            player.setNextDataSource(if (next < playingQueue.size) playingQueue[next].path else null)
        }
        return opened
    }

    private fun quit() {
        pause(true)
        playingNotification?.stop()
        stopSelf()
    }

    /**
     * The chained next player took over: the queue moves on by one.
     */
    override fun onReady() {
        // Example: with three songs at position 0, onReady moves to 1 and chains index 2. At
        // position 1 it moves to 2 and chains null.
        position++
        notifyChange(META_CHANGED)
        val next = position + 1
        player?.setNextDataSource(if (next < playingQueue.size) playingQueue[next].path else null)
    }

    /**
     * The song ended with nothing chained: play the next one, or stop after the last.
     */
    override fun onFinished() {
        // Unlike playNextSong, this does not wrap: after the last song only the play state is
        // broadcast.
        if (position + 1 < playingQueue.size) {
            playSongAt(position + 1)
        } else {
            notifyChange(PLAY_STATE_CHANGED)
        }
    }

    inner class MusicBinder : Binder() {
        fun getService(): MusicService = this@MusicService
    }

    companion object {
        const val PACKAGE = "destiny.locker.calculator.hidevideo.photovault.music"
        const val ACTION_TOGGLE_PAUSE = "$PACKAGE.togglepause"
        const val ACTION_REWIND = "$PACKAGE.rewind"
        const val ACTION_SKIP = "$PACKAGE.skip"
        const val ACTION_QUIT = "$PACKAGE.quitservice"
        const val META_CHANGED = "$PACKAGE.metachanged"
        const val PLAY_STATE_CHANGED = "$PACKAGE.playstatechanged"
        const val QUEUE_CHANGED = "$PACKAGE.queuechanged"
        const val SHUFFLE_MODE_CHANGED = "$PACKAGE.shufflemodechanged"
        const val SAVED_SHUFFLE_MODE = "SHUFFLE_MODE"
        const val SHUFFLE_MODE_SHUFFLE = 1
    }
}
