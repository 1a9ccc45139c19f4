package work;

import java.util.ArrayDeque;

import executors.SerialRunner;

/** Jobs waiting to run one after another on a serial executor. */
public final class Scheduler {
    public final SerialRunner executor;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public Scheduler(SerialRunner executor) {
        this.executor = executor;
    }

    /** Runs the queued jobs in order, including any queued while it runs. */
    public void runPending() {
        Runnable job;
        while ((job = next()) != null) {
            job.run();
        }
    }

    private synchronized Runnable next() {
        return pending.poll();
    }
}
