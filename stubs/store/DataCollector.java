// Stand-in for androidx.datastore's DataStore (renamed store.DataCollector): updates stored data and streams it.
package store;

import coroutine.ResumeHandle;
import flow.DataStream;
import function.BiTransform;

public interface DataCollector {
    /** Replaces the stored data with transform's result and gives that result back. */
    Object collect(BiTransform transform, ResumeHandle continuation);

    DataStream getData();
}
