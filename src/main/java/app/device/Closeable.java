package app.device;

/**
 * A signal that must be set up before the fingerprint is read.
 */
public interface Closeable {
    void prepare();
}
