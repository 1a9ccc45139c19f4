// Stand-in for the Play Store's in-app review client. There is no Play Store here, so it has no
// service connector and the caller's "not installed" branch runs.
package review;

import android.content.Context;

import playservice.ServiceConnector;
import playservice.ServiceLogger;

public final class ReviewClient {
    public static final ServiceLogger logger = new ServiceLogger("ReviewService");
    public final String clientName;
    /** Null: no Play Store service to bind to. */
    public ServiceConnector connector;

    public ReviewClient(Context context) {
        clientName = context.getPackageName();
    }
}
