/*
 * The two levels that SubscriptionHolder records for each cell item.
 */
package app.device;

public enum SupportLevel {
    None, Full
}
