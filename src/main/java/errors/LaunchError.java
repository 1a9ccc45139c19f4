package errors;

/** A request that could not be launched; code tells why (4: no Activity to show its UI). */
public final class LaunchError extends Exception {
    public final int code;

    public LaunchError(String message, int code) {
        super(message);
        this.code = code;
    }
}
