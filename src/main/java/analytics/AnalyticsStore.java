package analytics;

import android.content.Context;

import database.DatabaseHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* The analytics events database; every database job runs on its one executor thread. */
public final class AnalyticsStore {
    public final DatabaseHelper databaseHelper;
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public AnalyticsStore(Context context) {
        this.databaseHelper = new DatabaseHelper(context, DatabaseHelper.ANALYTICS);
    }
}
