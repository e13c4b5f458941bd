/*
 * The message-only form passes the fixed "1" and 1; the other form keeps the cause.
 */
package app.device;

public class SignalException extends ErrorWithCode {
    public SignalException(String message) {
        super(message, "1", 1);
    }

    public SignalException(String message, Throwable cause) {
        super(message, cause);
    }
}
