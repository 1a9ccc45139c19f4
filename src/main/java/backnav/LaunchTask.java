package backnav;

import android.content.Context;
import android.content.Intent;

/** A screen launch posted for later. */
public final class LaunchTask {
    public final Context context;
    public final Intent intent;

    public LaunchTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    /** Starts the task's activity. */
    public static void execute(LaunchTask task) {
        task.context.startActivity(task.intent);
    }
}
