/*
 * One SQLite helper per process, built on the application context so it outlives any single
 * screen. addSongId and remove each open the writable database themselves. The table holds only
 * the latest play time, not a count of plays.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The songs played lately: table recent_history with the song id and the time it was last
 * played, one row per song.
 */
public final class RecentHistory extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "recent_history.db";
    public static final String TABLE = "recent_history";
    public static RecentHistory instance;

    public RecentHistory(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Marked synchronized so that two threads calling this at the same time cannot make two
     * helpers over one file.
     */
    public static synchronized RecentHistory getInstance(Context context) {
        if (instance == null) {
            instance = new RecentHistory(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because song_id is the primary key, the REPLACE conflict rule in addSongId keeps one row
        // per song.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (song_id INTEGER PRIMARY KEY, time_played INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records that the song was played now.
     */
    public void addSongId(long songId) {
        ContentValues values = new ContentValues();
        values.put("song_id", songId);
        values.put("time_played", System.currentTimeMillis());
        // For example, song 5 played at t1 and then at t2 leaves the single row (5, t2).
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void remove(long songId) {
        // Removing an id that has no row changes nothing.
        getWritableDatabase().delete(TABLE, "song_id=?", new String[]{String.valueOf(songId)});
    }
}
