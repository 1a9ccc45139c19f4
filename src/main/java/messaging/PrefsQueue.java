package messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings that DeferredTask kind 4 saves to prefs under key, joined by separator. */
public final class PrefsQueue {
    public final SharedPreferences prefs;
    public final String key;
    public final String separator;
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    public PrefsQueue(SharedPreferences prefs, String key, String separator) {
        this.prefs = prefs;
        this.key = key;
        this.separator = separator;
    }
}
