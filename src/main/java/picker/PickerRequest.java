package picker;

import callbacks.ResultCallback;

/** A request for the picker UI, answered through its callback. */
public final class PickerRequest {
    private final ResultCallback callback;

    public PickerRequest(ResultCallback callback) {
        this.callback = callback;
    }

    public ResultCallback getCallback() {
        return callback;
    }
}
