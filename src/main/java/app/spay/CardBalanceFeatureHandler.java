/*
 * Feature handler that ignores config parameters and reports every request as enabled. Its
 * toString likewise shows the config flag fixed at true.
 */
package app.spay;

public final class CardBalanceFeatureHandler implements FeatureHandler {

    @Override
    public final void applyConfig(ConfigParam configProcessParameter) {
    }

    @Override
    public final Object isEnabled(FeatureRequest request) {
        return Boolean.TRUE;
    }

    @Override
    public final String toString() {
        return "CardBalanceFeatureHandlerImpl(isCardBalanceEnabledByConfig=" + true + ")";
    }
}
