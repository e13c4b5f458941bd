package app.device;

import java.util.concurrent.Executor;

/**
 * Runs cell info callbacks on the thread that delivers them.
 */
public final class CellInfoExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
