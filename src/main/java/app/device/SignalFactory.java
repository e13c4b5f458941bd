/*
 * Gives every caller the same FingerPrintService, created when the class initializes.
 */
package app.device;

public abstract class SignalFactory {
    private static final FingerPrintService service = new FingerPrintService();

    public static FingerPrintService getService() {
        return service;
    }
}
