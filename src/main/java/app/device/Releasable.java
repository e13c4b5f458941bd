/*
 * Declares a single no-argument release method for implementers to provide.
 */
package app.device;

public interface Releasable {
    void release();
}
