package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * The song query: MediaStore audio rows flagged as music with a title, as the eleven columns id,
 * title, track, year, duration, path, date modified, album id, album, artist id and artist, in
 * that order. A caller's selection is added to that filter.
 */
public final class MediaStoreQueries {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final MediaStoreQueries instance = new MediaStoreQueries();

    public static final String BASE_SELECTION = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.Audio.Media.TITLE + " != ''";

    public static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST
    };

    public Cursor queryMedia(Context context, String selection, String[] selectionArgs) {
        // The default sort is TITLE_KEY.
        return queryMedia(context, selection, selectionArgs, MediaStore.Audio.Media.TITLE_KEY);
    }

    /**
     * Returns null when the query fails for want of the storage permission.
     */
    public Cursor queryMedia(Context context, String selection, String[] selectionArgs, String sortOrder) {
        String where = BASE_SELECTION;
        // A null, empty or whitespace-only selection is dropped, so the filter never ends in a
        // dangling AND.
        if (selection != null && selection.trim().length() > 0) {
            where = where + " AND " + selection;
        }
        try {
            // Cursor columns follow PROJECTION, so reordering that array shifts every column
            // index.
            return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, where, selectionArgs, sortOrder);
        } catch (SecurityException e) {
            // Only SecurityException is caught, so null here means no permission, not an empty
            // result.
            return null;
        }
    }
}
