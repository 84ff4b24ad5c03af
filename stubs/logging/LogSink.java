// Stand-in for Dagger's Preconditions null check (renamed logging.LogSink): reports and lets the caller go on.
package logging;

import android.util.Log;

public class LogSink {
    public static void report(String message) {
        Log.w("LogSink", message);
    }
}
