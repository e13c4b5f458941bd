/*
 * Keeps a CheckoutComponent reference in a final field for later access.
 */
package ru.evtatia.sdk.kassa.payments.di;

public final class AppComponentHolder {

    public final CheckoutComponent component;

    public AppComponentHolder(CheckoutComponent component) {
        this.component = component;
    }
}
