/*
 * Interface fields are implicitly static final, so every implementer shares one single-thread
 * executor. It is created when the interface is initialized.
 */
package app.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public interface SignalWorkerSource extends CacheableField {
    ExecutorService worker = Executors.newSingleThreadExecutor();

    BaseTask getBackend();
}
