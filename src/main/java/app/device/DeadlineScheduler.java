/*
 * Holds the state of a repeating task with an optional deadline. Callers set task, onExpire,
 * deadline and executor, then schedule timeoutTask, which reads these fields again on every run.
 */
package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class DeadlineScheduler {

    public Runnable task;
    public Runnable onExpire;
    public long deadline;
    public ScheduledExecutorService executor;
    public final TimeoutRunnable timeoutTask = new TimeoutRunnable(this);

    /**
     * Synchronized so a cancel from the executor thread and one from a caller cannot interleave.
     * Clearing task also stops a run that is already queued.
     */
    public final synchronized void cancel() {
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.shutdownNow();
            this.executor = null;
        }

        this.task = null;
        this.onExpire = null;
    }

}
