/*
 * Supplies a String value through its single read method.
 */
package app.device;

public interface ValueSource {
    String read();
}
