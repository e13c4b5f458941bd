package app.device;

import android.util.Log;

import zone.bi.mobile.fingerprint.api.SignalType;

/**
 * Logs the fingerprint's progress and is told of each signal that failed.
 */
public abstract class ErrorTracker {
    public final Logger logger = new Logger();

    public abstract void reportError(SignalType signalType, ErrorWithCode error);

    public static final class Logger {
        public void log(String message, int level, int code) {
            Log.println(level <= 1 ? Log.DEBUG : Log.WARN, "Fingerprint", message + (code != 0 ? " (" + code + ")" : ""));
        }
    }
}
