package results;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import logging.Logger;

/** Kind 16: the answer to the welcome's notification permission request, logged and counted. */
public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        boolean granted = Boolean.TRUE.equals(result.get("android.permission.POST_NOTIFICATIONS"));
        Logger.log("notification permission", granted);
        android.support.v4.media.session.a_2.F("NOTIFICATION_PERMISSION", "granted", String.valueOf(granted));
    }
}
