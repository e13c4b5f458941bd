/*
 * Holds a dagger Provider; SbpPaymentComponent fills it with the cached provider built from
 * SbpConfirmationRepositoryFactory.
 */
package ru.evtatia.sdk.kassa.payments.confirmation.sbp;

import dagger.internal.Provider;

public final class SbpProviderHolder {

    public final Provider provider;

    public SbpProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
