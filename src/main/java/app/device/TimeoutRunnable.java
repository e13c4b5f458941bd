/*
 * Run repeatedly by the DeadlineScheduler's executor. It runs task when no deadline is set (0 or
 * below) or the deadline has not yet passed. After the deadline it runs onExpire once and cancels
 * the scheduler.
 */
package app.device;

public final class TimeoutRunnable implements Runnable {

    public final DeadlineScheduler scheduler;

    public TimeoutRunnable(DeadlineScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        if (this.scheduler.deadline <= 0L
                || System.currentTimeMillis() <= this.scheduler.deadline) {
            Runnable task = this.scheduler.task;
            if (task != null) {
                task.run();
            }
        } else {
            Runnable onExpire = this.scheduler.onExpire;
            if (onExpire != null) {
                onExpire.run();
            }
            // Cancelling shuts down the executor, so onExpire runs once and no further runs
            // follow.
            this.scheduler.cancel();
        }
    }
}
