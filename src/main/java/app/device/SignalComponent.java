/*
 * Holds the SignalModule it is built with, fixed after construction.
 */
package app.device;

public final class SignalComponent {
    public final SignalModule module;

    public SignalComponent(SignalModule module) {
        this.module = module;
    }
}
