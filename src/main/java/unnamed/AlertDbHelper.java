/*
 * Break-in alerts live in one SQLite table. addAlert writes a row for each capture, and getAlerts
 * reads every row back as VaultItem objects in insertion order. Both methods open the database
 * through this helper, which creates the table the first time it is opened.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Store of the break-in alerts: table CalculatorAlert, one row per intruder photo with the encrypted
 * file, its title and mime type, the wrong entry and the time it was typed.
 */
public class AlertDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "calculator_alert.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_ALERT = "CalculatorAlert";

    public AlertDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by id in getAlerts gives insertion order. The
        // time column holds text, such as a millisecond count written as a string.
        db.execSQL("CREATE TABLE " + TABLE_ALERT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "encrypted_path TEXT, title TEXT, mime_type TEXT, password TEXT, time TEXT)");
    }

    /**
     * Empty because version 1 has nothing to migrate. Raising DATABASE_VERSION without adding
     * steps here leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records one alert and returns its row id. */
    public long addAlert(String encryptedPath, String title, String mimeType, String password, String time) {
        ContentValues values = new ContentValues();
        values.put("encrypted_path", encryptedPath);
        values.put("title", title);
        values.put("mime_type", mimeType);
        values.put("password", password);
        values.put("time", time);
        // insert returns -1 when the row cannot be written, so callers get -1 instead of an
        // exception.
        return getWritableDatabase().insert(TABLE_ALERT, null, values);
    }

    /** Every alert, oldest first. */
    public ArrayList<VaultItem> getAlerts() {
        ArrayList<VaultItem> alerts = new ArrayList<>();
        // The cursor indexes 0 to 5 read below follow this projection's order, so the two must
        // change together.
        Cursor cursor = getReadableDatabase().query(TABLE_ALERT,
                new String[]{"id", "encrypted_path", "title", "mime_type", "password", "time"},
                null, null, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                VaultItem item = new VaultItem();
                item.setId(cursor.getInt(0));
                item.setEncryptedPath(cursor.getString(1));
                item.setTitle(cursor.getString(2));
                item.setMimeType(cursor.getString(3));
                item.setPassword(cursor.getString(4));
                item.setTime(cursor.getString(5));
                alerts.add(item);
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            cursor.close();
        }
        return alerts;
    }
}
