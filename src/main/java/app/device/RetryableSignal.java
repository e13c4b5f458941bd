package app.device;

/**
 * A signal whose value is fetched again in the background when it is missing.
 */
public interface RetryableSignal {
}
