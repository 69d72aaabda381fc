package se.ixdelio.base.database.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import se.ixdelio.base.database.Database;
import se.ixdelio.core.content.model.item.ItemModel;
import se.ixdelio.remoteconfig.TopicSettings;

/**
 * Items subscribed to, by hand ("manual") or by extension ("extension"). They are the favourites.
 */
public final class SubscriptionStore {

    public static void add(Context context, ItemModel item) {
        insert(context, item, "manual");
    }

    /**
     * Stores the item at index of a list of total items only while index is below both total and
     * the settings' maxAutoSubscriptions.
     */
    public static void addByExtension(Context context, TopicSettings settings, ItemModel item, int index, int total) {
        if (index < Math.min(total, settings.maxAutoSubscriptions)) {
            insert(context, item, "extension");
        }
    }

    /**
     * Removes the manual subscription, and with includeExtension the one by extension too.
     */
    public static void remove(Context context, String imdbId, boolean includeExtension) {
        if (includeExtension) {
            Database.get(context).delete("subscription", "imdb_id = ?", new String[]{imdbId});
        } else {
            Database.get(context).delete("subscription", "imdb_id = ? AND source = ?", new String[]{imdbId, "manual"});
        }
    }

    public static List<ItemModel> getAll(Context context) {
        List<ItemModel> items = new ArrayList<>();
        try (Cursor cursor = Database.get(context).rawQuery("SELECT imdb_id, title, year FROM subscription GROUP BY imdb_id ORDER BY title", null)) {
            while (cursor.moveToNext()) {
                ItemModel item = new ItemModel();
                item.imdbId = cursor.getString(0);
                item.title = cursor.getString(1);
                item.year = cursor.getInt(2);
                items.add(item);
            }
        }
        return items;
    }

    private static void insert(Context context, ItemModel item, String source) {
        ContentValues values = new ContentValues();
        values.put("imdb_id", item.imdbId);
        values.put("title", item.title);
        values.put("year", item.year);
        values.put("source", source);
        Database.get(context).insertWithOnConflict("subscription", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
