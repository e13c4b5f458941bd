package ru.evtatia.sdk.kassa.payments.di;

/**
 * The checkout's dependency graph as AppComponentHolder passes it on; the SDK parts that read
 * from it are not in this tree.
 */
public interface CheckoutComponent {
}
