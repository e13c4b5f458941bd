/*
 * Empty interface, implemented by SbpConfirmationDefault, that declares no members.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

public interface SbpConfirmationScreen {
}
