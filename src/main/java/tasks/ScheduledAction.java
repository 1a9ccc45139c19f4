package tasks;

import com.quarenex.interval.MainActivity;

import java.lang.ref.WeakReference;

import logging.Logger;
import main.MainCallbacks;

/** A task the main activity schedules: kind 6 checks the sign-in prompt once the delay has passed. */
public final class ScheduledAction implements Runnable {
    public final WeakReference activityRef;
    public final int delaySeconds;
    public final int kind;

    public ScheduledAction(WeakReference activityRef, int delaySeconds, int kind) {
        this.activityRef = activityRef;
        this.delaySeconds = delaySeconds;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            MainActivity activity = (MainActivity) activityRef.get();
            // Dropped once the activity is gone or in the background
            if (activity != null && !activity.isStopped) {
                Logger.debug("sign-in check after", delaySeconds);
                new MainCallbacks(activity, 0).run();
            }
        }
    }
}
