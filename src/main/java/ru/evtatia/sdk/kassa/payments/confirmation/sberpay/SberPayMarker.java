/*
 * Empty interface; implementing it adds a type tag and no members.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

public interface SberPayMarker {
}
