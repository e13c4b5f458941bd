package app.device;

/**
 * The value is not collected yet (a background task was started for it).
 */
public final class CollectionException extends ErrorWithCode {
    public CollectionException(String message) {
        super(message, "2", 2);
    }
}
