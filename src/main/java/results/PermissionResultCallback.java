/*
 * Turns the launcher's result map into one granted flag, then sends it to the local log and, as
 * text, to the analytics event.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import app.workout.WorkoutUtils;
import logging.Logger;

/** Kind 16: the answer to the welcome's notification permission request, logged and counted. */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // Only Boolean.TRUE counts, so a missing key or a null value is logged as not granted.
        boolean granted = Boolean.TRUE.equals(result.get("android.permission.POST_NOTIFICATIONS"));
        Logger.log("notification permission", granted);
        WorkoutUtils.logEvent("NOTIFICATION_PERMISSION", "granted", String.valueOf(granted));
    }
}
