package listeners;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.Logger;

/** Completion of a Play task, by kind; kind 12: the in-app review request of the workout list. */
public final class TaskCompleteListener implements OnCompleteListener {

    public final int kind;
    public final Activity host;
    public final Object manager;

    public TaskCompleteListener(int kind, Activity host, Object manager) {
        this.kind = kind;
        this.host = host;
        this.manager = manager;
    }

    /** The request was made, so pref_last_shown keeps it from being asked again within a day; a failure is logged. */
    @Override
    public void onComplete(@NonNull Task task) {
        host.getPreferences(Context.MODE_PRIVATE).edit().putLong("pref_last_shown", System.currentTimeMillis()).apply();
        if (!task.isSuccessful()) {
            Logger.warn("review request failed", task.getException());
        }
    }
}
