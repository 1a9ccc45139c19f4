// Stand-in for Firebase Crashlytics (not served here): messages go to the log, nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i("FirebaseCrashlytics", message);
    }
}
