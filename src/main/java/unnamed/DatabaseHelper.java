package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the notes screen: table CalculatorNote with the note text and the time it was saved.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "calculator_note.db";
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // note_time is TEXT, so ordering by it compares strings rather than numbers.
        db.execSQL("CREATE TABLE CalculatorNote (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "note_details TEXT, note_time TEXT)");
    }

    /**
     * DATABASE_VERSION is 1, so this does not run until that number is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
