/*
 * Robolectric tests for storage tasks, each run through SmallTask with a number and a target. One
 * trims an image cache database. One clears the analytics tables. One loads stored events into a
 * recorder through the store's executor. One writes a preference-backed queue back as a single
 * string. Rows are inserted straight through SQLiteDatabase, and the results are read back by
 * counting rows or reading preferences.
 */
package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsStore;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.SmallTask;

import database.DatabaseHelper;
import events.EventRecorder;
import net.zalvilix.PreferenceQueue;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTasksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * insertOrThrow throws on a failed insert, so a schema mismatch fails the test at once instead
     * of leaving a row out.
     */
    private static void insertImage(SQLiteDatabase db, String url, long created, long accessed) {
        ContentValues row = new ContentValues();
        row.put("url", url);
        row.put("created_timestamp", created);
        row.put("accessed_timestamp", accessed);
        db.insertOrThrow("IMAGES", null, row);
    }

    @Test
    public void imageCacheDropsRowsOlderThan30DaysThenKeepsThe50MostRecentlyUsed() {
        DatabaseHolder holder = new DatabaseHolder(context);
        SQLiteDatabase db = holder.helper.getWritableDatabase();
        // Timestamps are in seconds.
        long now = System.currentTimeMillis() / 1000;
        // This row was accessed just now but created 31 days ago, so age alone must remove it.
        insertImage(db, "old", now - 31L * 24 * 3600, now);
        for (int i = 0; i < 55; i++) {
            // 55 recent rows with access times now-1000+i, so image54 is the most recently used
            // and image0 the least.
            insertImage(db, "image" + i, now - 3600, now - 1000 + i);
        }
        new SmallTask(7, holder).run();

        db = holder.helper.getReadableDatabase();
        // Of the 55 recent rows, the 50 most recently used are image5 to image54; the old row and
        // image0 to image4 are gone.
        assertEquals(50, DatabaseUtils.queryNumEntries(db, "IMAGES"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "IMAGES", "url = ? OR url = ?", new String[] {"old", "image4"}));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "IMAGES", "url = ?", new String[] {"image5"}));
    }

    private static AnalyticsStore storeWithEvents(Context context) {
        AnalyticsStore store = new AnalyticsStore(context);
        SQLiteDatabase db = store.databaseHelper.getWritableDatabase();
        // Puts one row into each analytics table, with its name set to the lowercased table name.
        for (String table : DatabaseHelper.ANALYTICS_TABLES) {
            ContentValues row = new ContentValues();
            row.put("name", table.toLowerCase());
            db.insertOrThrow(table, null, row);
        }
        return store;
    }

    @Test
    public void clearTaskEmptiesEveryAnalyticsTable() {
        AnalyticsStore store = storeWithEvents(context);
        new SmallTask(16, store).run();
        SQLiteDatabase db = store.databaseHelper.getReadableDatabase();
        for (String table : DatabaseHelper.ANALYTICS_TABLES) {
            assertEquals(0, DatabaseUtils.queryNumEntries(db, table));
        }
    }

    @Test
    public void recorderGetsTheStoredEventsBackThroughTheStoresExecutor() throws Exception {
        AnalyticsStore store = storeWithEvents(context);
        EventRecorder recorder = new EventRecorder(store);
        new SmallTask(17, recorder).run();
        // shutdown followed by awaitTermination waits for the work the recorder queued on the
        // store's executor, so toSend is complete before it is read.
        store.executorService.shutdown();
        assertTrue(store.executorService.awaitTermination(10, TimeUnit.SECONDS));
        assertEquals(List.of("payment_event", "user_event", "user_exception"), recorder.toSend);
    }

    @Test
    public void queueIsWrittenBackWithASeparatorAfterEachItem() {
        SharedPreferences preferences = context.getSharedPreferences("queue", Context.MODE_PRIVATE);
        PreferenceQueue queue = new PreferenceQueue(preferences, "topic_operation_queue", ",");
        queue.queue.add("a");
        queue.queue.add("b");
        // Every item is followed by the separator, including the last, so "a" and "b" are stored
        // as "a,b,".
        new SmallTask(19, queue).run();
        assertEquals("a,b,", preferences.getString("topic_operation_queue", null));
    }
}
