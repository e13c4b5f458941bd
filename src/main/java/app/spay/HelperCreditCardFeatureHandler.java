/*
 * Feature handler that ignores config and enables every request. Its toString reports the config
 * flag as a constant true, matching that behavior.
 */
package app.spay;

public final class HelperCreditCardFeatureHandler implements FeatureHandler {

    @Override
    public final void applyConfig(ConfigParam configProcessParameter) {
    }

    @Override
    public final Object isEnabled(FeatureRequest request) {
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        return "HelperCreditCardFeatureHandlerImpl(isHelperCreditCardEnabledByConfig=" +
                true + ")";
    }
}
