package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.preference.PreferenceManager;

import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;
import destiny.locker.calculator.hidevideo.photovault.Utils.musicplayer.MusicService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Keeps track of a {@link MusicService}. This allows to add a {@link
 * ServiceConnection connection} to its callbacks. Reads the current playing song, its
 * queue and several other properties of the {@link MusicService}.
 */
public final class AppConfig {

	/**
	 * @return The current song.
	 */
	public static final Song getCurrentSong() {
		final MusicService musicService = service;
		return musicService != null ? musicService.getCurrentSong() : Song.EMPTY_SONG;
	}

	/**
	 * @return True if a song is currently playing, false if not.
	 */
	public static final boolean isPlaying() {
		final MusicService musicService = service;
		return musicService != null && musicService.isPlaying();
	}

	/**
	 * Plays the given queue from the given position. If the queue is already the current one,
	 * only the song at that position is played or opened.
	 */
	public static final void playSongs(final List<? extends Song> songs, final int startPosition, final boolean startPlaying) {
		if (!playIfQueueUnchanged(songs, startPosition, startPlaying)) {
			final MusicService musicService = service;
			if (musicService != null) {
				if (!songs.isEmpty() && startPosition >= 0 && startPosition < songs.size()) {
					musicService.originalPlayingQueue = new ArrayList<>(songs);
					musicService.playingQueue = new ArrayList<>(musicService.originalPlayingQueue);
					int position = startPosition;
					if (musicService.shuffleMode == MusicService.SHUFFLE_MODE_SHUFFLE) {
						shuffleQueue(musicService.playingQueue, startPosition);
						position = 0;
					}
					if (startPlaying) {
						musicService.playSongAt(position);
					} else {
						musicService.openSongAt(position);
					}
					musicService.notifyChange(MusicService.QUEUE_CHANGED);
				}
				final Context context = musicService;
				if (MusicPreferenceStore.instance == null) {
					MusicPreferenceStore.instance = new MusicPreferenceStore(context.getApplicationContext(), null);
				}
				final boolean remember = MusicPreferenceStore.instance.preferences.getBoolean("remember_shuffle", true);
				if (!remember) {
					setShuffleMode(0);
				}
			}
		}
	}

	/**
	 * Sets the shuffle mode of {@link MusicService}.
	 *
	 * @return True, if successful, false if the {@link MusicService} is not bound.
	 */
	public static final boolean setShuffleMode(final int shuffleMode) {
		final MusicService musicService = service;
		if (musicService != null) {
			PreferenceManager.getDefaultSharedPreferences(musicService).edit().putInt(MusicService.SAVED_SHUFFLE_MODE, shuffleMode).apply();
			if (shuffleMode == MusicService.SHUFFLE_MODE_SHUFFLE) {
				musicService.shuffleMode = shuffleMode;
				shuffleQueue(musicService.playingQueue, musicService.position);
				musicService.position = 0;
			} else if (shuffleMode == 0) {
				musicService.shuffleMode = shuffleMode;
				final long currentSongId = musicService.getCurrentSong().id;
				int newPosition = 0;
				musicService.playingQueue = new ArrayList<>(musicService.originalPlayingQueue);
				for (final Song song : musicService.playingQueue) {
					if (song.id == currentSongId) {
						newPosition = musicService.playingQueue.indexOf(song);
					}
				}
				musicService.position = newPosition;
			}
			musicService.handleChangeInternal(MusicService.SHUFFLE_MODE_CHANGED);
			musicService.sendChangeInternal(MusicService.SHUFFLE_MODE_CHANGED);
			musicService.notifyChange(MusicService.QUEUE_CHANGED);
			return true;
		}
		return false;
	}

	/**
	 * Shuffles the queue with the song at the current position, if any, moved to its front.
	 */
	private static void shuffleQueue(final List<Song> queue, final int current) {
		final Song first = current >= 0 && current < queue.size() ? queue.remove(current) : null;
		Collections.shuffle(queue);
		if (first != null) {
			queue.add(0, first);
		}
	}

	/**
	 * Pauses the bound {@link MusicService}, if any.
	 */
	public static final void pauseService() {
		final MusicService musicService = service;
		if (musicService != null) {
			musicService.pause(true);
		}
	}

	/**
	 * Method to play a song only if the new queue is the same as the old one.
	 *
	 * @param startPlaying True to start playing the song, false to open it.
	 * @return True if queue was unchanged.
	 */
	public static final boolean playIfQueueUnchanged(final List<? extends Song> songs, final int startPosition, final boolean startPlaying) {
		final MusicService musicService = service;
		final List<Song> queue = musicService != null ? musicService.playingQueue : new ArrayList<>();
		if (queue == songs) {
			if (startPlaying) {
				final MusicService current = service;
				if (current != null) {
					current.playSongAt(startPosition);
				}
			} else {
				final MusicService current = service;
				if (current != null) {
					current.openSongAt(startPosition);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Starts {@link MusicService}, so it keeps playing when no screen is bound, and binds context
	 * to it. callback (may be null) hears of the connection after {@link #service} is set.
	 */
	public static final ServiceBinder bindToService(final Context context, final ServiceConnection callback) {
		context.startService(new Intent(context, MusicService.class));
		final ServiceBinder binder = new ServiceBinder(callback);
		if (context.bindService(new Intent(context, MusicService.class), binder, Context.BIND_AUTO_CREATE)) {
			connectionMap.put(context, binder);
			return binder;
		}
		return null;
	}

	public static final String TAG = AppConfig.class.getSimpleName();

	public static MusicService service = null;

	public static final AppConfig INSTANCE = null;

	public static final WeakHashMap<Context, ServiceBinder> connectionMap = new WeakHashMap<>();

	/**
	 * Stores the bound {@link MusicService} and forwards the callbacks to the wrapped connection.
	 */
	public static final class ServiceBinder implements ServiceConnection {
		public final ServiceConnection callback;

		public ServiceBinder(final ServiceConnection callback) {
			this.callback = callback;
		}

		@Override
		public void onServiceConnected(final ComponentName className, final IBinder service) {
			final MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
			AppConfig.service = binder.getService();
			if (callback != null) {
				callback.onServiceConnected(className, service);
			}
		}

		@Override
		public void onServiceDisconnected(final ComponentName className) {
			if (callback != null) {
				callback.onServiceDisconnected(className);
			}
			AppConfig.service = null;
		}
	}
}
