/*
 * Runs a SELECT over all CompetitionEntryModal rows. When the resulting cursor is an SQLiteCursor,
 * it gives that cursor a new CursorWindow of the size set below, then closes the cursor.
 */
package com.welnelin.livescoresteward.db;

import android.os.Build;

import androidx.room.RoomDatabase;

public class IncreaseCursorWindowSize {
    public static void increaseCursorWindowSize(RoomDatabase db) {
        String query = "SELECT * FROM CompetitionEntryModal";
        android.database.Cursor cursor = db.query(query, null);
        if (cursor instanceof android.database.sqlite.SQLiteCursor) {
            android.database.sqlite.SQLiteCursor sqliteCursor = (android.database.sqlite.SQLiteCursor) cursor;
            android.database.CursorWindow window = null;
            // The CursorWindow constructor that takes a size exists only from API 28, so older
            // versions leave the window null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Set the cursor window size to 10 MB (10,485,760 bytes)
                window = new android.database.CursorWindow("my_cursor_window", 10 * 1024 * 1024);
            }
            sqliteCursor.setWindow(window);
        }
        cursor.close();
    }

}
