/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.device;

public abstract class BaseTag {
}
