/*
 * Shared INSTANCE of a FeatureBase subclass that adds no members.
 */
package app.spay;

public final class CardBalanceDefaults extends FeatureBase {

    public static final CardBalanceDefaults INSTANCE = new CardBalanceDefaults();
}
