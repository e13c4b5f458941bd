/*
 * Abstract class with no members; it can only be subclassed, never instantiated directly.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

public abstract class SberPayPaymentBase {
}
