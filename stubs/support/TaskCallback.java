// Stand-in for the Play Store review manager: wraps the review client (target). Kind 10 is its
// completion listener that stops tracking a finished request.
package support;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import playservice.ServiceConnector;

public final class TaskCallback implements OnCompleteListener {
    public final Object target;
    public final TaskCompletionSource source;
    public final int kind;

    public TaskCallback(Object target) {
        this(0, target, null);
    }

    public TaskCallback(int kind, Object target, TaskCompletionSource source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override
    public void onComplete(Task task) {
        ServiceConnector connector = (ServiceConnector) target;
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
