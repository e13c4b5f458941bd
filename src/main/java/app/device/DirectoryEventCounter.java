package app.device;

import android.os.FileObserver;

/**
 * Counts events in one directory into the shared screenshot counter.
 */
public final class DirectoryEventCounter extends FileObserver {

    public DirectoryEventCounter(String path) {
        super(path, FileObserver.CREATE);
    }

    @Override
    public final void onEvent(int event, String path) {
        // Every event counts; the event type and path are ignored.
        ScreenshotMonitor.screenshotCount.getAndIncrement();
    }
}
