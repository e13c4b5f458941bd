/*
 * An abstract class that declares no members and adds nothing to Object.
 */
package app.device;

public abstract class CollectorBase {
}
