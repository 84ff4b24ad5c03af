package support;

import logging.Logger;

/* Logs a handled failure: the prefix, then the failure's message. */
public final class LogHelper {
    public static void logHandled(Throwable e, StringBuilder prefix, Logger logger, String tag) {
        prefix.append(e.getMessage());
        logger.log(tag, prefix.toString());
    }
}
