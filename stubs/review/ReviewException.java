// Stand-in for the Play Store review library's error: an ApiException with the review status.
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ReviewException extends ApiException {
    public ReviewException(Status status) {
        super(status);
    }
}
