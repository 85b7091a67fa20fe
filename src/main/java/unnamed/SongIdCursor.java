package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the rows of a song cursor in the order of the given song ids (for example the order of
 * a play history) instead of the order the query returned them in. ids lists the given ids that
 * the cursor holds no row for, so callers can drop them from their own tables.
 */
public final class SongIdCursor extends CursorWrapper {
    public final ArrayList<Long> ids = new ArrayList<>();
    public final ArrayList<Integer> order = new ArrayList<>();
    /**
     * -1 is before the first row and order.size() after the last, as for any Cursor.
     */
    public int position = -1;

    public SongIdCursor(Cursor cursor, long[] songIds, String idColumn) {
        super(cursor);
        HashMap<Long, Integer> rows = new HashMap<>();
        int column = cursor.getColumnIndex(idColumn);
        if (cursor.moveToFirst()) {
            do {
                // A song id repeated in the cursor keeps its last row.
                rows.put(cursor.getLong(column), cursor.getPosition());
            } while (cursor.moveToNext());
        }
        // Example: cursor ids [7, 3, 9] and songIds [9, 5, 7] give order [2, 0] and ids [5];
        // getCount() is 2. A repeated song id appears twice.
        for (long id : songIds) {
            Integer row = rows.get(id);
            if (row != null) {
                order.add(row);
            } else {
                ids.add(id);
            }
        }
    }

    @Override
    public int getCount() {
        return order.size();
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean moveToPosition(int newPosition) {
        if (newPosition < 0) {
            position = -1;
            return false;
        }
        if (newPosition >= order.size()) {
            // Positions past the end clamp to after-last, so moveToNext from there keeps returning
            // false.
            position = order.size();
            return false;
        }
        position = newPosition;
        return super.moveToPosition(order.get(newPosition));
    }

    @Override
    public boolean move(int offset) {
        return moveToPosition(position + offset);
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToLast() {
        return moveToPosition(order.size() - 1);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(position + 1);
    }

    @Override
    public boolean moveToPrevious() {
        return moveToPosition(position - 1);
    }

    @Override
    public boolean isFirst() {
        return position == 0 && !order.isEmpty();
    }

    @Override
    public boolean isLast() {
        return position == order.size() - 1 && !order.isEmpty();
    }

    @Override
    public boolean isBeforeFirst() {
        // With no rows the cursor is both before first and after last.
        return order.isEmpty() || position == -1;
    }

    @Override
    public boolean isAfterLast() {
        return order.isEmpty() || position == order.size();
    }
}
