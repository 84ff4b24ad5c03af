/*
 * Collects the names of stored analytics events and passes them to a callback, for running on a
 * worker. run reads the analytics database table by table in the helper's listed order, then calls
 * deliver once with what it gathered.
 */
package events;

import analytics.AnalyticsStore;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import logging.Logger;
import webview.QueuedTask;

import java.util.ArrayList;
import java.util.List;

/* A job on the analytics store's executor; kind 0 reads the stored event names and hands them to the callback. */
public final class StoreTask implements Runnable {
    public final int kind;
    public final AnalyticsStore store;
    public final QueuedTask callback;

    public StoreTask(int kind, AnalyticsStore store, QueuedTask callback) {
        this.kind = kind;
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<String> events = new ArrayList<>();
        try {
            SQLiteDatabase db = store.databaseHelper.getReadableDatabase();
            for (String table : DatabaseHelper.ANALYTICS_TABLES) {
                // Sorting by the autoincrement _id keeps each table's rows in insertion order; the
                // cursor closes even if a read throws.
                try (Cursor cursor = db.query(table, new String[] {"name"}, null, null, null, null, "_id")) {
                    while (cursor.moveToNext()) {
                        events.add(cursor.getString(0));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure ends the read; names gathered before it are still delivered.
            Logger.getInstance().log("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
        }
        callback.deliver(events);
    }
}
