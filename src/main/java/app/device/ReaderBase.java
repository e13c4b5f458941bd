/*
 * An abstract class with an empty body; it declares nothing.
 */
package app.device;

public abstract class ReaderBase {
}
