package logs;

import logging.Logger;

/** Writes the main activity's log lines through the app's logger. */
public final class LogWriter {

    public static void debug(Object... args) {
        Logger.debug(args);
    }

    public static void error(Object... args) {
        Logger.error(args);
    }
}
