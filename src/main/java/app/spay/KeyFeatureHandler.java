/*
 * Another feature handler, with an empty applyConfig and an isEnabled fixed at Boolean.TRUE.
 */
package app.spay;

public final class KeyFeatureHandler implements FeatureHandler {
    @Override
    public final void applyConfig(ConfigParam configProcessParameter) {
    }

    @Override
    public final Object isEnabled(FeatureRequest request) {
        return Boolean.TRUE;
    }
}
