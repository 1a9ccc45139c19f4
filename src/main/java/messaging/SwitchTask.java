package messaging;

import work.Scheduler;

/** Runnable whose work is picked by its kind: 21 runs a Scheduler's queued jobs. */
public final class SwitchTask implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 21) {
            ((Scheduler) target).runPending();
        }
    }
}
