package app.device;

/**
 * The registry a collector hands to each fingerprint it builds.
 */
public final class SignalRegistry {
}
