// Stand-in for the Play Store review library's service calls. Kind 0 is the review request, which
// fails with no service to answer it; kind 1 binds the connector and runs the request it wraps.
package review;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object request;
    public final int kind;

    public ReviewRunnable(Object owner, TaskCompletionSource source, Object request, int kind) {
        this.owner = owner;
        this.source = source;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Runnable) request).run();
        } else {
            source.trySetException(new ReviewException(new Status(-1, "Review service not available")));
        }
    }
}
