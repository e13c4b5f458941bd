/*
 * An ErrorWithCode built from the message, with the fixed arguments "0" and 0.
 */
package app.device;

public final class NotStartedException extends ErrorWithCode {
    public NotStartedException(String message) {
        super(message, "0", 0);
    }
}
