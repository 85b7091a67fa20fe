package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Counts plays per song for "My top tracks": table song_play_count keeps each song's plays for
 * the last 52 weeks (week0 is the current week) and a score in which recent weeks weigh more.
 */
public final class PlayCountDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "song_play_count.db";
    public static final String TABLE = "song_play_count";
    public static final int NUM_WEEKS = 52;
    public static PlayCountDatabase instance;

    /**
     * Weeks since the epoch, taken once when the store is made.
     */
    public final int currentWeekIndex = (int) (System.currentTimeMillis() / (7L * 86400000L));
    /**
     * Set once the weeks older than a year have been dropped and the scores recomputed.
     */
    public boolean cleanupDone = false;

    public PlayCountDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Synchronized and built on the application context, so only one helper exists and it holds no
     * activity.
     */
    public static synchronized PlayCountDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PlayCountDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns are song_id, week_index, play_count_score and week0 to week51; week_index is the
        // week that week0 belongs to.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (song_id INTEGER PRIMARY KEY, week_index INTEGER NOT NULL, play_count_score REAL DEFAULT 0");
        for (int i = 0; i < NUM_WEEKS; i++) {
            sql.append(", week").append(i).append(" INTEGER DEFAULT 0");
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Records one play of the song in the current week.
     */
    public void bumpSongCount(long songId) {
        updateSongScore(getWritableDatabase(), songId, true);
    }

    /**
     * Moves the song's week counts on to the current week, adds a play when bumpCount is true,
     * and stores the new score. A song whose score falls to 0 is removed.
     */
    public void updateSongScore(SQLiteDatabase db, long songId, boolean bumpCount) {
        String[] args = {String.valueOf(songId)};
        // At most one row, since song_id is the primary key.
        Cursor cursor = db.query(TABLE, null, "song_id=?", args, null, null, null);
        int[] weeks = new int[NUM_WEEKS];
        try {
            if (cursor.moveToFirst()) {
                // gap is the number of weeks since the row was written; for example, gap 2 moves
                // week0 to week2, and week50 and week51 fall off.
                int gap = currentWeekIndex - cursor.getInt(cursor.getColumnIndex("week_index"));
                for (int i = 0; i < NUM_WEEKS; i++) {
                    int target = i + gap;
                    // Counts shifted outside 0 to 51 are dropped; a negative gap shifts them
                    // toward week0.
                    if (target >= 0 && target < NUM_WEEKS) {
                        weeks[target] = cursor.getInt(cursor.getColumnIndex("week" + i));
                    }
                }
            } else if (!bumpCount) {
                // No row and nothing to add, so nothing is written.
                return;
            }
        } finally {
            // Closed in finally, which also covers the early return above.
            cursor.close();
        }
        if (bumpCount) {
            weeks[0]++;
        }
        float score = 0;
        ContentValues values = new ContentValues();
        for (int i = 0; i < NUM_WEEKS; i++) {
            // Weights run from 52 for this week down to 1 for week51; 3 plays now and 1 last week
            // give 3*52 + 1*51 = 207.
            score += weeks[i] * (NUM_WEEKS - i);
            values.put("week" + i, weeks[i]);
        }
        // Once every count has aged out, the row is deleted rather than kept with score 0.
        if (score == 0) {
            db.delete(TABLE, "song_id=?", args);
            return;
        }
        values.put("song_id", songId);
        values.put("week_index", currentWeekIndex);
        values.put("play_count_score", score);
        // Replace rewrites the whole row, with week_index set to now so the next shift counts from
        // here.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteSong(SQLiteDatabase db, String songId) {
        // The id is bound as an argument, not pasted into the SQL.
        db.delete(TABLE, "song_id=?", new String[]{songId});
    }
}
