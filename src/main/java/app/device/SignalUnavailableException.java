/*
 * Error carrying its message with the fixed code values "0" and 0.
 */
package app.device;

public final class SignalUnavailableException extends ErrorWithCode {
    public SignalUnavailableException(String message) {
        super(message, "0", 0);
    }
}
