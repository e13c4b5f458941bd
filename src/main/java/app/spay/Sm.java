package app.spay;

/**
 * The payment SDK client handed to the device-fingerprint feature when it is built.
 */
public final class Sm {
}
