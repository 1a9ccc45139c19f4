package logging;

import android.util.Log;

import java.util.Arrays;

/** The app's log: each call writes its arguments to logcat at its level. */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    private static final String TAG = "Interval";

    /** Marks the start of a logged sequence. */
    public void begin() {
        Log.v(TAG, "begin");
    }

    /** Readies the logger before a call; nothing is buffered, so there is nothing to do. */
    public void prepare() {
    }

    public static void debug(Object... args) {
        Log.d(TAG, text(args));
    }

    public static void log(Object... args) {
        Log.d(TAG, text(args));
    }

    public static void logStatus(Object... args) {
        Log.i(TAG, text(args));
    }

    public static void info(Object... args) {
        Log.i(TAG, text(args));
    }

    public static void warn(Object... args) {
        Log.w(TAG, text(args));
    }

    public static void error(Object... args) {
        Log.e(TAG, text(args));
    }

    public static void logError(Object... args) {
        Log.e(TAG, text(args));
    }

    public static void report(Object... args) {
        Log.e(TAG, text(args));
    }

    private static String text(Object[] args) {
        return args == null ? "" : Arrays.deepToString(args);
    }
}
