// Stand-in for the crash reporter (Firebase Crashlytics, not served here): messages go to the
// log, nothing is sent.
package reporting;

import android.util.Log;

public final class CrashReporter {

    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i("CrashReporter", message);
    }
}
