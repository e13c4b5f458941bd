/*
 * An empty abstract class: it has no fields, constructors or methods.
 */
package app.device;

public abstract class CollectorHelper {
}
