package util;

import java.util.Locale;

/** Shows a time in seconds as m:ss, or h:mm:ss from an hour on. */
public final class TimeFormat {

    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int rest = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%d:%02d", minutes, rest);
    }
}
