/*
 * Keeps favourite song ids in a one-column SQLite table, shared through one process-wide helper.
 * Callers get the helper from getInstance. They then list ids with getFavoriteCursor, test one
 * with isFavorite, and change the set with addFavorite and removeFavorite.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite songs: table "Like" with one song_id row per favourite, in the order they were
 * added.
 */
public final class FavoritesDb extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "favorites.db";
    public static final String TABLE = "Like";
    public static FavoritesDb instance;

    public FavoritesDb(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized FavoritesDb getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps the shared helper from holding on to whichever
            // Activity asked first.
            instance = new FavoritesDb(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint is what lets addFavorite ignore a repeat: adding an id already
        // present changes nothing.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLE + "\" (song_id INTEGER NOT NULL UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getFavoriteCursor() {
        // Rows come back in rowid order, and the caller owns the cursor and must close it.
        return getReadableDatabase().query(TABLE, new String[]{"song_id"}, null, null, null, null, "rowid");
    }

    public boolean isFavorite(long songId) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"song_id"}, "song_id=?",
                new String[]{String.valueOf(songId)}, null, null, null);
        try {
            // True when at least one row matches, and the cursor is closed in finally whatever the
            // result.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void addFavorite(long songId) {
        ContentValues values = new ContentValues();
        values.put("song_id", songId);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavorite(long songId) {
        getWritableDatabase().delete(TABLE, "song_id=?", new String[]{String.valueOf(songId)});
    }
}
