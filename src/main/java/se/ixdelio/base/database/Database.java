/*
 * Opens one SQLite database for the application, with a play_count table of counts per link key
 * and a subscription table keyed by IMDb id and source together. The store classes reach it
 * through the static get, which keeps one helper and returns its writable database.
 */
package se.ixdelio.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class Database extends SQLiteOpenHelper {

    private static Database instance;

    private final Context context;

    private Database(Context context) {
        // With version 1, onCreate runs only when the database file does not exist yet.
        super(context, "popcorn.db", null, 1);
        this.context = context;
    }

    /**
     * One open database for the running application.
     */
    public static synchronized SQLiteDatabase get(Context context) {
        Context application = context.getApplicationContext();
        // Repeated calls with the same application context reuse the helper; a different
        // application context gets a new helper.
        if (instance == null || instance.context != application) {
            instance = new Database(application);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE play_count (link_key TEXT PRIMARY KEY, count INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE subscription (imdb_id TEXT NOT NULL, title TEXT, year INTEGER, source TEXT NOT NULL, PRIMARY KEY (imdb_id, source))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
