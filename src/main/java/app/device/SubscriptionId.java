/*
 * Wraps one int subscription id, fixed at construction.
 */
package app.device;

public final class SubscriptionId {
    public final int id;

    public SubscriptionId(int id) {
        this.id = id;
    }
}
