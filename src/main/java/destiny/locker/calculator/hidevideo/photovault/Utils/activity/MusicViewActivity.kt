/*
 * Shows and controls playback of the shared music service reached through AppConfig.service, which
 * may be null; every control checks for that first. onCreate finds the views and sets the click
 * and seek handlers. When no service is connected yet, it binds one and redraws the screen once
 * the connection arrives. Between onResume and onPause, a receiver for the service's meta and
 * play-state broadcasts calls updateSong, and a main-thread runnable calls updateProgress every
 * 500 ms. onPause removes both so that neither touches the views while the screen is in the
 * background.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import destiny.locker.calculator.hidevideo.photovault.R
import destiny.locker.calculator.hidevideo.photovault.Utils.musicplayer.MusicService

import unnamed.AppConfig
import unnamed.BaseActivity
import unnamed.FavoritesDb
import unnamed.RecentSongsFragment
import unnamed.RingtoneBottomSheet
import unnamed.SongDetailsBottomSheet

/**
 * The now-playing screen: the current song's title and artist, a seek bar with the elapsed and
 * total time, previous / play-pause / next, a favourite toggle, and the sheets for setting the
 * song as a tone, its file details and the list of all songs. It follows the music service's
 * change broadcasts while in front.
 */
class MusicViewActivity : BaseActivity() {

    var titleText: TextView? = null
    var artistText: TextView? = null
    var currentTimeText: TextView? = null
    var totalTimeText: TextView? = null
    var seekBar: SeekBar? = null
    var playPauseButton: ImageView? = null
    var favouriteButton: ImageView? = null

    /**
     * The handler is tied to the main looper, so progressUpdater runs on the UI thread, where the
     * views may be changed.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The runnable posts itself again after each run, so the single post in onResume keeps the
     * timer going until removeCallbacks in onPause; posting it twice would start two timers.
     */
    val progressUpdater: Runnable = object : Runnable {
        override fun run() {
            updateProgress()
            handler.postDelayed(this, 500)
        }
    }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The intent's action is not checked: a metadata change and a play-state change both
            // lead to the same full redraw.
            updateSong()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_view)
        titleText = findViewById(R.id.txt_song_title)
        artistText = findViewById(R.id.txt_song_artist)
        currentTimeText = findViewById(R.id.txt_current_time)
        totalTimeText = findViewById(R.id.txt_total_time)
        seekBar = findViewById(R.id.seek_bar)
        playPauseButton = findViewById(R.id.img_play_pause)
        favouriteButton = findViewById(R.id.img_favourite)

        findViewById<ImageView>(R.id.img_back)!!.setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.img_previous)!!.setOnClickListener { AppConfig.service?.playPreviousSong() }
        findViewById<ImageView>(R.id.img_next)!!.setOnClickListener { AppConfig.service?.playNextSong() }
        playPauseButton!!.setOnClickListener {
            val service = AppConfig.service
            if (service != null) {
                if (service.isPlaying()) service.pause(true) else service.play()
            }
        }
        favouriteButton!!.setOnClickListener { toggleFavourite() }
        findViewById<ImageView>(R.id.img_ringtone)!!.setOnClickListener {
            RingtoneBottomSheet().show(supportFragmentManager, "ringtone")
        }
        findViewById<ImageView>(R.id.img_song_details)!!.setOnClickListener {
            SongDetailsBottomSheet(AppConfig.getCurrentSong()).show(supportFragmentManager, "details")
        }
        findViewById<ImageView>(R.id.img_all_songs)!!.setOnClickListener {
            RecentSongsFragment().show(supportFragmentManager, "songs")
        }
        seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // updateProgress sets the bar's progress every 500 ms, and that also calls this
                // method with fromUser false. The check keeps those timer updates from seeking the
                // service back. Progress is in milliseconds, because max is set to the song's
                // duration.
                if (fromUser) {
                    AppConfig.service?.seek(progress)
                    updateProgress()
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {}

            override fun onStopTrackingTouch(bar: SeekBar?) {}
        })

        // Opened from the notification after the screens that bound the service are gone.
        if (AppConfig.service == null) {
            // Until the connection arrives, updateProgress finds no service and shows 0:00 / 0:00;
            // onServiceConnected then fills in the song.
            AppConfig.bindToService(applicationContext, object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    updateSong()
                }

                override fun onServiceDisconnected(name: ComponentName?) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(MusicService.META_CHANGED)
        filter.addAction(MusicService.PLAY_STATE_CHANGED)
        // The registration here and the unregistration in onPause must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(receiver, filter)
        updateSong()
        handler.post(progressUpdater)
    }

    override fun onPause() {
        handler.removeCallbacks(progressUpdater)
        unregisterReceiver(receiver)
        super.onPause()
    }

    fun updateSong() {
        val song = AppConfig.getCurrentSong()
        titleText!!.text = song.title
        artistText!!.text = song.artistName
        playPauseButton!!.setImageResource(
            if (AppConfig.isPlaying()) R.drawable.notification_pause else R.drawable.notification_play
        )
        // -1 is the id of Song.EMPTY_SONG, so the favourites database is never asked about the "no
        // song" placeholder.
        favouriteButton!!.setImageResource(
            if (song.id != -1L && FavoritesDb.getInstance(this).isFavorite(song.id)) R.drawable.ic_favourite_on
            else R.drawable.ic_favourite_off
        )
        updateProgress()
    }

    fun updateProgress() {
        val service = AppConfig.service
        // With no service, both values are -1. They are clamped to 0 below, so the bar never gets
        // a negative max or progress and the times read 0:00.
        val duration = service?.getSongDurationMillis() ?: -1
        val progress = service?.getSongProgressMillis() ?: -1
        seekBar!!.max = if (duration > 0) duration else 0
        seekBar!!.progress = if (progress > 0) progress else 0
        currentTimeText!!.text = formatTime(if (progress > 0) progress else 0)
        totalTimeText!!.text = formatTime(if (duration > 0) duration else 0)
    }

    fun toggleFavourite() {
        val song = AppConfig.getCurrentSong()
        // For the "no song" placeholder, the tap does nothing, which matches the icon updateSong
        // shows for it.
        if (song.id == -1L) return
        val favourites = FavoritesDb.getInstance(this)
        if (favourites.isFavorite(song.id)) {
            favourites.removeFavorite(song.id)
        } else {
            favourites.addFavorite(song.id)
        }
        updateSong()
    }

    /**
     * Milliseconds as m:ss, for example 125000 as "2:05".
     */
    fun formatTime(millis: Int): String {
        // Integer division drops the milliseconds, and the minutes are not split into hours. For
        // example, 59999 gives 59 s, shown as "0:59", and 3725000 gives 3725 s, shown as "62:05".
        val seconds = millis / 1000
        return String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}
