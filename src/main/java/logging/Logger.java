/*
 * Writes checkout debug messages to Android's log at debug level through one shared instance.
 */
package logging;

import android.util.Log;

/**
 * The checkout's debug log.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
