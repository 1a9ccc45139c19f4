package logs;

import logging.Logger;

/** Holds the app's shared logger. */
public final class AppLoggerHolder {
    public static final Logger logger = Logger.INSTANCE;
}
