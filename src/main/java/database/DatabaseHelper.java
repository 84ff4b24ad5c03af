package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/* Opens one of the checkout's two databases: the image cache, or the analytics events. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String IMAGE_CACHE = "image_cache.db";
    public static final String ANALYTICS = "analytics.db";
    public static final String[] ANALYTICS_TABLES = {"PAYMENT_EVENT", "USER_EVENT", "USER_EXCEPTION"};

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (IMAGE_CACHE.equals(getDatabaseName())) {
            db.execSQL("CREATE TABLE IMAGES (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT UNIQUE, image BLOB,"
                    + " created_timestamp INTEGER, accessed_timestamp INTEGER)");
            return;
        }
        for (String table : ANALYTICS_TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, data TEXT,"
                    + " timestamp INTEGER)");
        }
    }

    // Cached images and stored events can be dropped: a new version starts with empty tables.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : IMAGE_CACHE.equals(getDatabaseName()) ? new String[] {"IMAGES"} : ANALYTICS_TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }
}
