package callbacks;

import errors.LaunchError;

/** Receives either the result of a request or the error that stopped it. */
public interface ResultCallback {
    void onResult(Object result);

    void onError(LaunchError error);
}
