/*
 * An abstract class with an empty body and no declared members.
 */
package app.device;

public abstract class FieldBase {
}
