package selector;

import callbacks.ResultCallback;

/** A request for the selector UI, answered through its callback. */
public final class SelectorRequest {
    private final ResultCallback callback;

    public SelectorRequest(ResultCallback callback) {
        this.callback = callback;
    }

    public ResultCallback getCallback() {
        return callback;
    }
}
