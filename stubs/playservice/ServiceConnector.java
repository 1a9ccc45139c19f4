// Stand-in for the Play services library's connection to a bound service: tracks the pending
// requests and posts its work on the main thread.
package playservice;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final ServiceLogger logger = new ServiceLogger("ServiceConnector");

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
