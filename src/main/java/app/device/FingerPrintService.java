package app.device;

/**
 * The process-wide store of cached signal values.
 */
public final class FingerPrintService extends SignalSpec {
}
