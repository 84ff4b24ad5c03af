/*
 * Wraps one DatabaseHelper created for the IMAGE_CACHE database from the given Android context.
 */
package support;

import android.content.Context;

import database.DatabaseHelper;

/* The image cache's database. */
public final class DatabaseHolder {
    public final DatabaseHelper helper;

    public DatabaseHolder(Context context) {
        this.helper = new DatabaseHelper(context, DatabaseHelper.IMAGE_CACHE);
    }
}
