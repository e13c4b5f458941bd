/*
 * Interface with a single method that returns an int value.
 */
package app.device;

public interface IntProvider {
    int intValue();
}
