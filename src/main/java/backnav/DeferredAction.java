package backnav;

/** An action kept for later; DeferredTask kind 15 runs it once and clears it. */
public final class DeferredAction {
    public Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }
}
