/*
 * Keeps a SQLite table of blacklisted file paths, one path per row. addToBlacklist resolves the
 * file to its canonical path and looks it up with a read query. It inserts the path in a write
 * transaction only when no row matched. The schema is created on first open, and any change of
 * schema version, up or down, drops the table and recreates it empty.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

public final class BlacklistDatabaseHelper extends SQLiteOpenHelper {
  public static final BlacklistDatabaseHelper.Companion Companion = new BlacklistDatabaseHelper.Companion((DefaultConstructorMarker)null);
  public static BlacklistDatabaseHelper instance;

  public BlacklistDatabaseHelper(Context context) {
    // Version 1 of "blacklist.db"; raising or lowering this number runs onUpgrade or onDowngrade,
    // which discard every stored path.
    super(context, "blacklist.db", null, 1);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  /** Stores the file's path in the blacklist table unless it is already there. */
  public static final void addToBlacklist(BlacklistDatabaseHelper helper, File file) {
    // A null file is ignored without touching the database.
    if (file != null) {
      int found = 0;
      FileHelper fileHelper = FileHelper.INSTANCE;
      Intrinsics.checkNotNullParameter(file, "file");
      // Falls back to the absolute path when the canonical one cannot be resolved.
      String canonicalPath;
      try {
        canonicalPath = file.getCanonicalPath();
      } catch (IOException e) {
        e.printStackTrace();
        canonicalPath = file.getAbsolutePath();
      }
      // The lookup compares the exact path string, so two spellings of one file match only once
      // canonical resolution has made them equal.
      Cursor cursor = helper.getReadableDatabase()
          .query("blacklist", new String[]{"path"}, "path=?", new String[]{canonicalPath}, null, null, null,
          null);
      if (cursor != null && cursor.moveToFirst()) {
        found = 1;
      }
      if (cursor != null) {
        cursor.close();
      }
      if (found == 0) {
        FileHelper fileHelper1 = FileHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(file, "file");
        String canonicalPath1;
        // Resolved again the same way, so the stored string matches what the lookup searched for.
        try {
          canonicalPath1 = file.getCanonicalPath();
        } catch (IOException e) {
          e.printStackTrace();
          canonicalPath1 = file.getAbsolutePath();
        }
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        // If insert throws, endTransaction runs without setTransactionSuccessful having been
        // called, so the insert is rolled back.
        writableDatabase.beginTransaction();
        try {
          ContentValues values = new ContentValues(1);
          values.put("path", canonicalPath1);
          writableDatabase.insert("blacklist", null, values);
          writableDatabase.setTransactionSuccessful();
        } finally {
          writableDatabase.endTransaction();
        }
      }
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    Intrinsics.checkNotNullParameter(db, "");
    // The table has no unique constraint; duplicate paths are kept out only by the lookup in
    // addToBlacklist.
    db.execSQL("CREATE TABLE IF NOT EXISTS blacklist (path STRING NOT NULL);");
  }

  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Intrinsics.checkNotNullParameter(db, "");
    db.execSQL("DROP TABLE IF EXISTS blacklist");
    this.onCreate(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    Intrinsics.checkNotNullParameter(db, "");
    db.execSQL("DROP TABLE IF EXISTS blacklist");
    this.onCreate(db);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
