/*
 * Holds a dagger Provider; SbpPaymentComponent fills it with the cached provider built from
 * SberPayConfirmationRepositoryFactory.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sberpay;

import dagger.internal.Provider;

public final class SberPayProviderHolder {

    public final Provider provider;

    public SberPayProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
