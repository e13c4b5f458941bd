/*
 * An abstract class with no members and an empty body.
 */
package app.device;

public abstract class SensorBase {
}
