/*
 * Tests the music player under Robolectric. Each test first resets the static store singletons and
 * the bound service. It then either binds a MusicService through AppConfig's ServiceBinder and
 * drives it with queues, completion and error callbacks and start-command intents, or writes to
 * the favourites, recent-history and play-count stores and reads their SQLite tables back. Songs
 * are registered with ShadowMediaPlayer so their files open, and MediaStore rows come from
 * ViewersTest.MediaRows, so the screens and MediaStoreQueries have something to list. Helpers lay
 * out RecyclerViews to read the shown titles and move the main looper clock on, so that plays get
 * distinct timestamps.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FavoriteActivty;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MusicViewActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.PlayListDetailActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;
import destiny.locker.calculator.hidevideo.photovault.Utils.musicplayer.MusicService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppConfig;
import unnamed.FavoritesDb;
import unnamed.MediaStoreQueries;
import unnamed.MusicPreferenceStore;
import unnamed.PlayCountDatabase;
import unnamed.RecentHistory;

/**
 * The music player: the service playing a queue through MultiPlayer and recording plays, the
 * now-playing screen, the favourites, recent-history and play-count stores and the song query.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private Application app;
    /**
     * Set by bindService or assigned directly in a test; tests that never bind leave it null.
     */
    private MusicService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The stores and the bound service are kept in statics; each test starts on a fresh app.
        FavoritesDb.instance = null;
        RecentHistory.instance = null;
        PlayCountDatabase.instance = null;
        MusicPreferenceStore.instance = null;
        // With AppConfig.service null, AppConfig answers with the empty song and not playing, as
        // the no-service test checks.
        AppConfig.service = null;
    }

    @After
    public void tearDown() {
        // Dropped again after the test so the service created here is not left reachable from a
        // static field.
        AppConfig.service = null;
    }

    // ---- jobs

    @Test
    public void servicePlaysTheQueueThroughMultiPlayerAndRecordsThePlay() {
        bindService();
        List<Song> queue = songs(song(1, "Alpha"), song(2, "Bravo"));

        // Index 1 picks Bravo (id 2); the assertions then check the real player state, its data
        // source and both stores.
        AppConfig.playSongs(queue, 1, true);

        assertTrue(AppConfig.isPlaying());
        assertEquals("Bravo", AppConfig.getCurrentSong().title);
        // The player's current MediaPlayer must be STARTED and opened on Bravo's file, path(2).
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.getPlayer().mCurrentPlayer).getState());
        assertEquals(DataSource.toDataSource(path(2)), shadowOf(service.getPlayer().mCurrentPlayer).getDataSource());
        // Each store must hold exactly one row, the one for song 2; the queued Alpha was never
        // played, so it is not recorded.
        assertEquals(List.of(2L), ids(RecentHistory.getInstance(app).getReadableDatabase(), "recent_history", "time_played DESC"));
        assertEquals(List.of(2L), ids(PlayCountDatabase.getInstance(app).getReadableDatabase(), "song_play_count", "play_count_score DESC"));
    }

    @Test
    public void playedSongsFillRecentlyPlayedAndTopTracks() {
        ViewersTest.MediaRows.install();
        addSong(1, "Alpha");
        addSong(2, "Bravo");
        addSong(3, "Charlie");
        bindService();
        List<Song> queue = songs(song(1, "Alpha"), song(2, "Bravo"), song(3, "Charlie"));
        AppConfig.playSongs(queue, 0, true);
        // Each later() moves the clock on a second, so the plays get distinct time_played values
        // and the recent order is not left to ties.
        later();
        service.playSongAt(1);
        later();
        service.playSongAt(0);

        // The plays were Alpha, Bravo, Alpha. Alpha is both the latest and the most played, and
        // Charlie never played, so both lists show Alpha then Bravo.
        assertEquals(List.of("Alpha", "Bravo"), shownTitles("recentplay", "Recently played music"));
        assertEquals(List.of("Alpha", "Bravo"), shownTitles("toptracker", "My top tracks music"));
    }

    @Test
    public void favouritesStoreAddsOnceAndRemoves() {
        FavoritesDb favourites = FavoritesDb.getInstance(app);

        favourites.addFavorite(7);
        favourites.addFavorite(3);
        // Adding 7 a second time neither adds a row nor moves it: the cursor keeps the first
        // insertion order, 7 then 3.
        favourites.addFavorite(7);

        assertTrue(favourites.isFavorite(7));
        assertEquals(List.of(7L, 3L), column(favourites.getFavoriteCursor()));
        favourites.removeFavorite(7);
        assertFalse(favourites.isFavorite(7));
        assertEquals(List.of(3L), column(favourites.getFavoriteCursor()));
    }

    @Test
    public void nowPlayingShowsTheSongAndTogglesPlayPauseAndFavourite() {
        bindService();
        AppConfig.playSongs(songs(song(5, "Echo")), 0, true);
        MusicViewActivity activity = Robolectric.buildActivity(MusicViewActivity.class).setup().get();

        assertEquals("Echo", ((TextView) activity.findViewById(R.id.txt_song_title)).getText().toString());
        ImageView playPause = activity.findViewById(R.id.img_play_pause);
        // getCreatedFromResId shows which drawable was set; a playing song shows the pause icon.
        assertEquals(R.drawable.notification_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        playPause.performClick();
        // The main looper is drained after each click so any posted work has run before the state
        // is read.
        idle();
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.notification_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        idle();
        assertTrue(service.isPlaying());
        assertEquals(R.drawable.notification_pause, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.img_favourite).performClick();
        assertTrue(FavoritesDb.getInstance(app).isFavorite(5));
        activity.findViewById(R.id.img_favourite).performClick();
        assertFalse(FavoritesDb.getInstance(app).isFavorite(5));
    }

    @Test
    public void favouritesScreenListsThemInOrderDropsDeletedSongsAndClearsAll() {
        ViewersTest.MediaRows.install();
        addSong(1, "Alpha");
        addSong(2, "Bravo");
        FavoritesDb favourites = FavoritesDb.getInstance(app);
        favourites.addFavorite(2);
        // Song 9 has no MediaStore row. Opening the screen drops it from the list and, per the
        // second assertion, from the store too, leaving 2 then 1 in insertion order.
        favourites.addFavorite(9);
        favourites.addFavorite(1);
        FavoriteActivty activity = Robolectric.buildActivity(FavoriteActivty.class).setup().get();

        // The titles follow the order the favourites were added, not the alphabetical order.
        assertEquals(List.of("Bravo", "Alpha"), titles(activity.findViewById(R.id.recycler_views)));
        assertEquals(List.of(2L, 1L), column(favourites.getFavoriteCursor()));

        // Clearing empties the store and swaps the list for the empty-history view.
        activity.findViewById(R.id.img_history_clear).performClick();
        assertEquals(List.of(), column(favourites.getFavoriteCursor()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_noHistory).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_views).getVisibility());
    }

    @Test
    public void songQueryListsOnlyTitledMusicInTitleOrder() {
        ViewersTest.MediaRows.install();
        addSong(1, "Zulu");
        addSong(2, "Alpha");
        // A row with an empty title is left out of the query.
        addSong(3, "");
        ContentValues ringtone = audio(4, "Beep");
        // IS_MUSIC 0 marks the row as not music, so the query leaves it out as well.
        ringtone.put(MediaStore.Audio.Media.IS_MUSIC, 0);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ringtone);

        Cursor all = MediaStoreQueries.instance.queryMedia(app, null, null);
        // The query's projection has eleven columns.
        assertEquals(11, all.getColumnCount());
        // Only Zulu and Alpha qualify, sorted by title, so Alpha (id 2) comes before Zulu (id 1).
        assertEquals(List.of(2L, 1L), column(all));
        // A caller selection with arguments narrows the same query to a single id.
        Cursor one = MediaStoreQueries.instance.queryMedia(app, MediaStore.Audio.Media._ID + "=?", new String[]{"1"});
        assertEquals(List.of(1L), column(one));
    }

    // ---- service rules

    @Test
    public void aFinishedSongMovesOnAndTheLastOneStops() {
        bindService();
        AppConfig.playSongs(songs(song(1, "Alpha"), song(2, "Bravo")), 0, true);

        // Completion on the first song moves on to Bravo. Completion on the last song leaves Bravo
        // current but stopped rather than wrapping to Alpha.
        shadowOf(service.getPlayer().mCurrentPlayer).invokeCompletionListener();
        assertEquals("Bravo", service.getCurrentSong().title);
        assertTrue(service.isPlaying());

        shadowOf(service.getPlayer().mCurrentPlayer).invokeCompletionListener();
        assertEquals("Bravo", service.getCurrentSong().title);
        assertFalse(service.isPlaying());
    }

    @Test
    public void notificationActionsPauseSkipRewindAndQuit() {
        bindService();
        AppConfig.playSongs(songs(song(1, "Alpha"), song(2, "Bravo")), 0, true);

        command(MusicService.ACTION_TOGGLE_PAUSE);
        assertFalse(service.isPlaying());
        command(MusicService.ACTION_TOGGLE_PAUSE);
        assertTrue(service.isPlaying());
        // Unlike completion, skip wraps: from Bravo it goes back to Alpha, and rewind from Alpha
        // wraps back to Bravo.
        command(MusicService.ACTION_SKIP);
        assertEquals("Bravo", service.getCurrentSong().title);
        command(MusicService.ACTION_SKIP);
        assertEquals("Alpha", service.getCurrentSong().title);
        command(MusicService.ACTION_REWIND);
        assertEquals("Bravo", service.getCurrentSong().title);
        // Quit both stops playback and stops the service itself.
        command(MusicService.ACTION_QUIT);
        assertFalse(service.isPlaying());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void anUnplayableFileIsNotStartedNorRecorded() {
        bindService();
        // This path was never given to ShadowMediaPlayer.addMediaInfo, unlike the ones from
        // song(), so the player cannot open it.
        Song broken = new Song(9, "Broken", 0, 0, 1000, "/sdcard/Music/broken.mp3", 0, 0, "", 0, "");

        AppConfig.playSongs(songs(broken), 0, true);

        assertFalse(AppConfig.isPlaying());
        assertFalse(service.getPlayer().isInitialized());
        // -1 is the duration reported when no player could be initialized.
        assertEquals(-1, service.getSongDurationMillis());
        // A song that never played counts neither as recently played nor as a top track.
        assertEquals(List.of(), ids(RecentHistory.getInstance(app).getReadableDatabase(), "recent_history", null));
        assertEquals(List.of(), ids(PlayCountDatabase.getInstance(app).getReadableDatabase(), "song_play_count", null));
    }

    @Test
    public void withGaplessPlaybackTheNextSongIsChainedAndCountedWhenItTakesOver() {
        // Committed before binding, so gapless mode is already on when the queue starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("gapless_playback", true).commit();
        bindService();
        AppConfig.playSongs(songs(song(1, "Alpha"), song(2, "Bravo"), song(3, "Charlie")), 0, true);
        // In gapless mode the following song (Bravo) is preloaded into a second MediaPlayer.
        MediaPlayer next = service.getPlayer().mNextPlayer;
        assertEquals(DataSource.toDataSource(path(2)), shadowOf(next).getDataSource());

        shadowOf(service.getPlayer().mCurrentPlayer).invokeCompletionListener();

        // On completion the preloaded player becomes the current one, and the song after it,
        // Charlie, is preloaded in turn.
        assertEquals(next, service.getPlayer().mCurrentPlayer);
        assertEquals("Bravo", service.getCurrentSong().title);
        assertEquals(DataSource.toDataSource(path(3)), shadowOf(service.getPlayer().mNextPlayer).getDataSource());
        // Without later() both plays can share one time, so rowid breaks the tie: Bravo's row was
        // inserted after Alpha's and comes first.
        assertEquals(List.of(2L, 1L), ids(RecentHistory.getInstance(app).getReadableDatabase(), "recent_history", "time_played DESC, rowid DESC"));
    }

    @Test
    public void aPlaybackErrorSaysSoAndGoesOnToTheNextSong() {
        bindService();
        AppConfig.playSongs(songs(song(1, "Alpha"), song(2, "Bravo")), 0, true);

        // The error callback must show the unplayable-file toast and go straight on to Bravo,
        // still playing.
        shadowOf(service.getPlayer().mCurrentPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

        assertEquals(app.getString(R.string.unplayable_file), ShadowToast.getTextOfLatestToast());
        assertEquals("Bravo", service.getCurrentSong().title);
        assertTrue(service.isPlaying());
    }

    @Test
    public void withoutStoragePermissionTheSongQueryGivesNullAndTheListStaysEmpty() {
        ViewersTest.MediaRows.install();
        addSong(1, "Alpha");
        // Song 1 is in the history, so an empty list below comes from the denied query and not
        // from a lack of data.
        RecentHistory.getInstance(app).addSongId(1);
        ViewersTest.MediaRows.denied = true;

        // With access denied the query returns null instead of an empty cursor.
        assertNull(MediaStoreQueries.instance.queryMedia(app, null, null));
        assertEquals(List.of(), shownTitles("recentplay", "Recently played music"));
    }

    @Test
    public void withNoServiceTheScreensSeeTheEmptySongAndNowPlayingBindsIt() {
        // With no bound service AppConfig reports the empty song and not playing.
        assertEquals(Song.EMPTY_SONG, AppConfig.getCurrentSong());
        assertFalse(AppConfig.isPlaying());

        // Opened from the notification: the screen starts and binds the service itself.
        service = Robolectric.buildService(MusicService.class).create().get();
        ComponentName name = new ComponentName(app, MusicService.class);
        // Hands this service's binder to any bindService call for the component, so the screen's
        // own binding goes through its real ServiceConnection.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent(app, MusicService.class)));
        MusicViewActivity activity = Robolectric.buildActivity(MusicViewActivity.class).setup().get();
        idle();

        // The screen also starts the service, so it outlives the binding.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(service, AppConfig.service);
        // Nothing is queued: the screen shows the empty song and its buttons do nothing.
        activity.findViewById(R.id.img_play_pause).performClick();
        activity.findViewById(R.id.img_favourite).performClick();
        assertFalse(service.isPlaying());
        assertEquals("", ((TextView) activity.findViewById(R.id.txt_song_title)).getText().toString());
        assertEquals(0, column(FavoritesDb.getInstance(app).getFavoriteCursor()).size());
    }

    // ---- store rules

    @Test
    public void replayingASongKeepsOneHistoryRowAndPutsItFirst() {
        RecentHistory history = RecentHistory.getInstance(app);
        history.addSongId(1);
        later();
        history.addSongId(2);
        later();
        // Replaying song 1 updates its one row's time instead of adding another, which puts it
        // ahead of 2.
        history.addSongId(1);

        assertEquals(List.of(1L, 2L), ids(history.getReadableDatabase(), "recent_history", "time_played DESC"));
        history.remove(1);
        assertEquals(List.of(2L), ids(history.getReadableDatabase(), "recent_history", "time_played DESC"));
    }

    @Test
    public void topTracksRankMorePlaysAndRecentWeeksHigher() {
        PlayCountDatabase counts = PlayCountDatabase.getInstance(app);
        SQLiteDatabase db = counts.getWritableDatabase();
        // Song 1 gets one play this week and song 2 gets two.
        counts.bumpSongCount(1);
        counts.bumpSongCount(2);
        counts.bumpSongCount(2);
        // Song 3: two plays last week, which weigh less than two this week.
        ContentValues lastWeek = new ContentValues();
        lastWeek.put("song_id", 3);
        // A week_index one less than the current week makes week0 hold last week's plays.
        lastWeek.put("week_index", counts.currentWeekIndex - 1);
        lastWeek.put("week0", 2);
        // 104 would tie song 2; the asserted 102 below shows that updateSongScore recomputes it.
        lastWeek.put("play_count_score", 104);
        db.insert("song_play_count", null, lastWeek);
        counts.updateSongScore(db, 3, false);

        // Scores 2×52=104 for song 2, 2×51=102 for song 3 and 52 for song 1's single play give the
        // order 2, 3, 1.
        assertEquals(List.of(2L, 3L, 1L), ids(db, "song_play_count", "play_count_score DESC"));
        assertEquals(2 * 51f, score(db, 3), 0f);
        assertEquals(2 * 52f, score(db, 2), 0f);
    }

    @Test
    public void playsOlderThanAYearDropTheSongFromTopTracks() {
        PlayCountDatabase counts = PlayCountDatabase.getInstance(app);
        SQLiteDatabase db = counts.getWritableDatabase();
        ContentValues old = new ContentValues();
        old.put("song_id", 4);
        // A week_index a whole NUM_WEEKS back leaves every stored count outside the window.
        old.put("week_index", counts.currentWeekIndex - PlayCountDatabase.NUM_WEEKS);
        old.put("week0", 9);
        db.insert("song_play_count", null, old);

        // Recomputing a row with no plays left in the window deletes it.
        counts.updateSongScore(db, 4, false);
        // Song 8 has no row; recomputing it neither fails nor creates one.
        counts.updateSongScore(db, 8, false);

        assertEquals(List.of(), ids(db, "song_play_count", null));
    }

    @Test
    public void shuffleStartsFromTheChosenSongAndKeepsTheCurrentOneWhenTurnedOn() {
        bindService();
        // Index 2 starts Charlie.
        AppConfig.playSongs(songs(song(1, "Alpha"), song(2, "Bravo"), song(3, "Charlie"), song(4, "Delta")), 2, true);

        // Turning shuffle on keeps Charlie current and moves it to the front of the queue without
        // dropping any song.
        AppConfig.setShuffleMode(MusicService.SHUFFLE_MODE_SHUFFLE);
        assertEquals("Charlie", AppConfig.getCurrentSong().title);
        assertEquals("Charlie", service.playingQueue.get(0).title);
        assertEquals(4, service.playingQueue.size());

        // With shuffle on, a list played from a chosen song starts with that song.
        AppConfig.playSongs(songs(song(5, "Echo"), song(6, "Foxtrot"), song(7, "Golf")), 1, true);
        assertEquals("Foxtrot", AppConfig.getCurrentSong().title);
        assertEquals(3, service.playingQueue.size());
    }

    // ---- helpers

    private static void idle() {
        // Runs every task now pending on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clock moves on a second, so plays get distinct times. */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static String path(long id) {
        // Shared by song() and audio(), so a MediaStore row's file matches the data source the
        // player opens.
        return "/sdcard/Music/song" + id + ".mp3";
    }

    /** A song whose file MediaPlayer can open (three minutes long). */
    private static Song song(long id, String title) {
        // MediaInfo takes the duration in milliseconds and a preparation delay; a delay of 0 lets
        // preparing finish at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(id)), new ShadowMediaPlayer.MediaInfo(180000, 0));
        return new Song(id, title, 0, 2020, 180000, path(id), 0, 1, "Album", 1, "Artist");
    }

    private static List<Song> songs(Song... songs) {
        // Wrapped in an ArrayList so the list can be changed, which List.of alone does not allow.
        return new ArrayList<>(List.of(songs));
    }

    /** Creates the service and connects it as bindService would. */
    private void bindService() {
        service = Robolectric.buildService(MusicService.class).create().get();
        // A ServiceBinder with a null argument is handed the service's binder directly, which sets
        // AppConfig.service without a real bindService.
        new AppConfig.ServiceBinder(null).onServiceConnected(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(app, MusicService.class)));
    }

    private void command(String action) {
        // Delivers the action as a start intent, with flags 0 and start id 1.
        service.onStartCommand(new Intent(action), 0, 1);
    }

    private ContentValues audio(long id, String title) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Audio.Media._ID, id);
        v.put(MediaStore.Audio.Media.TITLE, title);
        // TITLE_KEY is filled with the lowercased title.
        v.put(MediaStore.Audio.Media.TITLE_KEY, title.toLowerCase());
        v.put(MediaStore.Audio.Media.DATA, path(id));
        v.put(MediaStore.Audio.Media.DURATION, 180000);
        v.put(MediaStore.Audio.Media.ARTIST, "Artist");
        v.put(MediaStore.Audio.Media.ALBUM, "Album");
        return v;
    }

    private void addSong(long id, String title) {
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio(id, title));
    }

    /** The titles that PlayListDetailActivity lists for a playlist, after checking its header. */
    private List<String> shownTitles(String playlist, String header) {
        // The playlistGet extra picks which list the screen loads.
        PlayListDetailActivity activity = Robolectric.buildActivity(PlayListDetailActivity.class,
                new Intent(app, PlayListDetailActivity.class).putExtra("playlistGet", playlist)).setup().get();
        assertEquals(header, ((TextView) activity.findViewById(R.id.txt_views_header)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A screen with nothing to list sets no adapter and shows its no-data view instead, which
        // is checked before returning empty.
        if (list.getAdapter() == null) {
            assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_no_data).getVisibility());
            return new ArrayList<>();
        }
        return titles(list);
    }

    /** The song titles of a list's rows, as laid out. */
    private static List<String> titles(RecyclerView list) {
        // Rows get view holders only once laid out; a full-screen layout fits the few rows used
        // here, so none comes back null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            titles.add(((TextView) row.itemView.findViewById(R.id.txt_song_title)).getText().toString());
        }
        return titles;
    }

    private static List<Long> ids(SQLiteDatabase db, String table, String order) {
        // With a null order the rows come back in whatever order the table query returns.
        return column(db.query(table, new String[]{"song_id"}, null, null, null, null, order));
    }

    private static float score(SQLiteDatabase db, long id) {
        // Fails the test if the song has no play-count row.
        try (Cursor c = db.query("song_play_count", new String[]{"play_count_score"}, "song_id=" + id, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getFloat(0);
        }
    }

    /** The first column of every row, as longs; closes the cursor. */
    private static List<Long> column(Cursor cursor) {
        List<Long> values = new ArrayList<>();
        // try-with-resources closes the passed cursor even when a read fails.
        try (Cursor c = cursor) {
            while (c.moveToNext()) {
                values.add(c.getLong(0));
            }
        }
        return values;
    }
}
