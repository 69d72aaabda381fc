/*
 * Keeps a counter per link key in play_count, fetching the shared database through Database.get on
 * each call. insert fits a key whose getCount is -1, and update fits a key that has a row, because
 * update on a missing key changes no row and insert on an existing key hits the primary key.
 */
package se.ixdelio.base.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import se.ixdelio.base.database.Database;

/**
 * How often each link was opened, keyed by the MD5 of its URL.
 */
public final class PlayCountStore {

    /**
     * -1 when the link has no row yet.
     */
    public static int getCount(Context context, String linkKey) {
        try (Cursor cursor = Database.get(context).rawQuery("SELECT count FROM play_count WHERE link_key = ?", new String[]{linkKey})) {
            // moveToFirst is false when no row matches; try-with-resources closes the cursor in
            // both cases.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }

    public static void insert(Context context, String linkKey, int count) {
        ContentValues values = new ContentValues();
        values.put("link_key", linkKey);
        values.put("count", count);
        Database.get(context).insert("play_count", null, values);
    }

    public static void update(Context context, String linkKey, int count) {
        ContentValues values = new ContentValues();
        values.put("count", count);
        Database.get(context).update("play_count", values, "link_key = ?", new String[]{linkKey});
    }
}
