/*
 * Wraps one SberPayProviderHolder so SbpPaymentComponent can bind it as a single fixed instance
 * through InstanceFactory.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

public final class SberPayComponentHolder {

    public final SberPayProviderHolder sberPayProviderHolder;

    public SberPayComponentHolder(SberPayProviderHolder sberPayProviderHolder) {
        this.sberPayProviderHolder = sberPayProviderHolder;
    }
}
