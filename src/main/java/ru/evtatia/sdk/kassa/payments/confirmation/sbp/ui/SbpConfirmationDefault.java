/*
 * Member-less SbpConfirmationScreen implementation, reached through the shared INSTANCE constant.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui;

public final class SbpConfirmationDefault implements SbpConfirmationScreen {
    public static final SbpConfirmationDefault INSTANCE = new SbpConfirmationDefault();
}
