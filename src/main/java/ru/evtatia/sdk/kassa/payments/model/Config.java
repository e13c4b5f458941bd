package ru.evtatia.sdk.kassa.payments.model;

/**
 * The checkout configuration that ConfigRepository loads and hands out; the parts of the payment
 * SDK that read its fields are not in this tree.
 */
public final class Config {
}
