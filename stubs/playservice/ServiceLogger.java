// Stand-in for the Play services library's logger: writes "tag : message" under PlayCore.
package playservice;

import android.util.Log;

import java.util.Locale;

public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public static String format(String tag, String message, Object[] args) {
        return tag + " : " + (args.length == 0 ? message : String.format(Locale.US, message, args));
    }
}
