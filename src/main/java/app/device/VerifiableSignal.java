package app.device;

/**
 * A background signal whose required permissions are checked before it is scheduled.
 */
public interface VerifiableSignal {
}
