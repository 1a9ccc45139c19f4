package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** An intent handed to a bound service; task completes when the service has processed it. */
public final class BindRequest {
    public final Intent intent;
    public final TaskCompletionSource<Void> task = new TaskCompletionSource<>();

    public BindRequest(Intent intent) {
        this.intent = intent;
    }
}
