/*
 * Immutable wrapper that holds the SignalModule it was constructed with.
 */
package app.device;

public final class FeatureHolder {

    public final SignalModule module;

    public FeatureHolder(SignalModule module) {
        this.module = module;
    }
}
