/*
 * Shared INSTANCE of another FeatureBase subclass that declares nothing further.
 */
package app.spay;

public final class CardDefaults extends FeatureBase {

    public static final CardDefaults INSTANCE = new CardDefaults();
}
