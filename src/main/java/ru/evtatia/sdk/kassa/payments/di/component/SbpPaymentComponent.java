/*
 * Builds a payment-scoped graph on top of an AppComponent. It reads the app's sbpContext,
 * paymentConfig, payment, failures and paymentOptions providers instead of creating its own. Three
 * chains are wired. The first is a confirmation api and repository placed in SbpProviderHolder and
 * SbpConfirmationFactory. The second is a second api and repository placed in
 * SberPayProviderHolder and SberPayComponentHolder. The third runs gateway, data source and
 * interactor, whose cached provider becomes sberPayProvider and feeds the bank list repository.
 * Providers made here are DoubleCheck-wrapped per component, so each new SbpPaymentComponent gets
 * fresh instances while app-level ones stay shared.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayComponentHolder;
import ru.evtatia.sdk.kassa.payments.confirmation.sberpay.SberPayProviderHolder;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpConfirmationFactory;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpProviderHolder;
import ru.evtatia.sdk.kassa.payments.di.module.ConfirmationModule;
import ru.evtatia.sdk.kassa.payments.di.module.SbpConfirmationApiFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SbpConfirmationRepositoryFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayConfirmationRepositoryFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayConfirmationApiFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayModule;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayInteractorFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayDataSourceFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SberPayGatewayFactory;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListRepositoryFactory;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListRepositoryInput;

public final class SbpPaymentComponent {
    public final AppComponent appComponent;
    public final Factory sbpConfirmationFactory;
    public final Factory sberPayComponentHolderFactory;
    public final Provider sberPayProvider;
    public final Factory bankListRepositoryFactory;

    public SbpPaymentComponent(AppComponent appComponent, SberPayModule sberPayModule, ConfirmationModule confirmationModule) {
        this.appComponent = appComponent;
        Provider sbpContextProvider = appComponent.sbpContextProvider;
        SbpConfirmationApiFactory sbpConfirmationApiFactory = new SbpConfirmationApiFactory(confirmationModule, sbpContextProvider);
        // Cached per component, so the repository factory that follows always receives one API
        // instance.
        Provider sbpConfirmationApiProvider = DoubleCheck.provider(sbpConfirmationApiFactory);
        SbpConfirmationRepositoryFactory sbpConfirmationRepositoryFactory = new SbpConfirmationRepositoryFactory(confirmationModule, sbpConfirmationApiProvider);
        Provider sbpConfirmationRepositoryProvider = DoubleCheck.provider(sbpConfirmationRepositoryFactory);
        SbpProviderHolder sbpProviderHolder = new SbpProviderHolder(sbpConfirmationRepositoryProvider);
        SbpConfirmationFactory sbpConfirmationFactory = new SbpConfirmationFactory(sbpProviderHolder);
        // SbpConfirmationFactory is built now and bound as a fixed instance that InstanceFactory
        // only hands back. The repository behind it is still created lazily through the holder's
        // provider.
        Factory sbpConfirmationInstance = InstanceFactory.create(sbpConfirmationFactory);
        this.sbpConfirmationFactory = sbpConfirmationInstance;
        Provider sberPayContextProvider = appComponent.sbpContextProvider;
        SberPayConfirmationApiFactory sberPayConfirmationApiFactory = new SberPayConfirmationApiFactory(confirmationModule, sberPayContextProvider);
        Provider sberPayConfirmationApiProvider = DoubleCheck.provider(sberPayConfirmationApiFactory);
        SberPayConfirmationRepositoryFactory sberPayConfirmationRepositoryFactory = new SberPayConfirmationRepositoryFactory(confirmationModule, sberPayConfirmationApiProvider);
        Provider sberPayConfirmationRepositoryProvider = DoubleCheck.provider(sberPayConfirmationRepositoryFactory);
        SberPayProviderHolder sberPayProviderHolder = new SberPayProviderHolder(sberPayConfirmationRepositoryProvider);
        SberPayComponentHolder sberPayComponentHolder = new SberPayComponentHolder(sberPayProviderHolder);
        // Bound the same way: the holder object is fixed, while the repository it reaches through
        // SberPayProviderHolder is built on first get().
        Factory sberPayComponentHolderInstance = InstanceFactory.create(sberPayComponentHolder);
        this.sberPayComponentHolderFactory = sberPayComponentHolderInstance;
        Provider paymentConfigProvider = appComponent.paymentConfigProvider;
        Provider paymentProvider = appComponent.paymentProvider;
        Provider failuresProvider = appComponent.failuresProvider;
        // The gateway needs the app-level payment config, payment and failure providers. The data
        // source is layered on it together with sbpContext, and the interactor is layered on the
        // data source, so they must be created in this order.
        SberPayGatewayFactory sberPayGatewayFactory = new SberPayGatewayFactory(sberPayModule, paymentConfigProvider, paymentProvider, failuresProvider);
        Provider sberPayGatewayProvider = DoubleCheck.provider(sberPayGatewayFactory);
        Provider bankListContextProvider = appComponent.sbpContextProvider;
        SberPayDataSourceFactory sberPayDataSourceFactory = new SberPayDataSourceFactory(sberPayModule, sberPayGatewayProvider, bankListContextProvider);
        Provider sberPayDataSourceProvider = DoubleCheck.provider(sberPayDataSourceFactory);
        SberPayInteractorFactory sberPayInteractorFactory = new SberPayInteractorFactory(sberPayModule, sberPayDataSourceProvider);
        Provider sberPayProvider = DoubleCheck.provider(sberPayInteractorFactory);
        // This one cached interactor provider is both exposed as a field and passed into the bank
        // list input. The bank list and other readers of sberPayProvider therefore share one
        // interactor per component.
        this.sberPayProvider = sberPayProvider;
        Provider paymentOptionsProvider = appComponent.paymentOptionsProvider;
        // Groups the app's payment options provider with the interactor provider. The factory
        // built from it is bound as a fixed instance, like the confirmation factories above.
        BankListRepositoryInput bankListRepositoryInput = new BankListRepositoryInput(paymentOptionsProvider, sberPayProvider);
        BankListRepositoryFactory bankListRepositoryFactory = new BankListRepositoryFactory(bankListRepositoryInput);
        Factory bankListRepositoryInstance = InstanceFactory.create(bankListRepositoryFactory);
        this.bankListRepositoryFactory = bankListRepositoryInstance;
    }
}
