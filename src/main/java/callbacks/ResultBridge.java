package callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

import errors.LaunchError;

/** Completes a Task with what the callback receives; only the first answer counts. */
public final class ResultBridge implements ResultCallback {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    @Override
    public void onResult(Object result) {
        source.trySetResult(result);
    }

    @Override
    public void onError(LaunchError error) {
        source.trySetException(error);
    }
}
