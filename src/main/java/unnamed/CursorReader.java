/*
 * Separates turning a cursor into a result from closing it, so DatabaseHolder.readRows can close
 * the cursor however reading ends.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the rows of a query into one value.
 */
public interface CursorReader {
    /** Transport context rows as {id, backend name, priority, extras}. */
    CursorReader ROW_READER = cursor -> {
        List<Object[]> rows = new ArrayList<>();
        // moveToNext starts before the first row, so an empty result gives an empty list; closing
        // the cursor is left to the caller.
        while (cursor.moveToNext()) {
            rows.add(new Object[] {cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getBlob(3)});
        }
        return rows;
    };

    Object read(Cursor cursor);
}
