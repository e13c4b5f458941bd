/*
 * Dagger factory that assembles a LogoutService from twelve dependencies. These are the Context,
 * the HTTP API, the current user repository, the payment auth repository, TmxApi, payment
 * parameters, payment context, and five secure pieces: holder, session, key, cipher and store. The
 * constructor only stores the providers, and nothing is resolved until get() runs. Every get()
 * call resolves each dependency again and invokes ContractModule.provideLogoutService anew, so any
 * reuse of the service depends on the caller wrapping this factory.
 */
package ru.evtatia.sdk.kassa.payments.contract.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.http.HttpApi;
import ru.evtatia.sdk.kassa.payments.logout.LogoutService;
import ru.evtatia.sdk.kassa.payments.payment.CurrentUserRepository;
import ru.evtatia.sdk.kassa.payments.payment.PaymentContext;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthRepository;
import ru.evtatia.sdk.kassa.payments.secure.SecureCipher;
import ru.evtatia.sdk.kassa.payments.secure.SecureHolder;
import ru.evtatia.sdk.kassa.payments.secure.SecureKey;
import ru.evtatia.sdk.kassa.payments.secure.SecureSession;
import ru.evtatia.sdk.kassa.payments.secure.SecureStore;
import ru.evtatia.sdk.kassa.payments.tmx.TmxApi;

public final class ContractLogoutServiceFactory implements Factory {
    public final Factory contextFactory;
    public final Provider httpApiProvider;
    public final Provider currentUserRepositoryProvider;
    public final Provider secureHolderProvider;
    public final dagger.internal.Provider paymentAuthProvider;
    public final Provider tmxApiProvider;
    public final Factory paymentParametersFactory;
    public final Provider secureSessionProvider;
    public final Provider secureKeyProvider;
    public final Provider secureCipherProvider;
    public final Provider secureStoreProvider;
    public final Provider paymentContextProvider;

    /**
     * Accepts three kinds of provider: dagger Factory, javax.inject Provider and
     * dagger.internal.Provider. Each is kept exactly as given, and all of them expose get(), which
     * is the only call the class makes on them.
     */
    public ContractLogoutServiceFactory(ContractModule module, Factory contextFactory, Provider httpApiProvider, Provider currentUserRepositoryProvider, Provider secureHolderProvider, dagger.internal.Provider paymentAuthProvider, Provider tmxApiProvider, Factory paymentParametersFactory, Provider secureSessionProvider, Provider secureKeyProvider, Provider secureCipherProvider, Provider secureStoreProvider, Provider paymentContextProvider) {
        this.contextFactory = contextFactory;
        this.httpApiProvider = httpApiProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.secureHolderProvider = secureHolderProvider;
        this.paymentAuthProvider = paymentAuthProvider;
        this.tmxApiProvider = tmxApiProvider;
        this.paymentParametersFactory = paymentParametersFactory;
        this.secureSessionProvider = secureSessionProvider;
        this.secureKeyProvider = secureKeyProvider;
        this.secureCipherProvider = secureCipherProvider;
        this.secureStoreProvider = secureStoreProvider;
        this.paymentContextProvider = paymentContextProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The argument order must match provideLogoutService's parameter list. Each get() result
        // is cast to the expected type, so a provider bound to the wrong type fails here with a
        // ClassCastException. A null LogoutService from the module becomes a NullPointerException
        // through checkNotNullFromProvides.
        return (LogoutService) Preconditions.checkNotNullFromProvides(ContractModule.provideLogoutService((Context) this.contextFactory.get(), (HttpApi) this.httpApiProvider.get(), (CurrentUserRepository) this.currentUserRepositoryProvider.get(), (SecureHolder) this.secureHolderProvider.get(), (PaymentAuthRepository) this.paymentAuthProvider.get(), (TmxApi) this.tmxApiProvider.get(), (PaymentParameters) this.paymentParametersFactory.get(), (SecureSession) this.secureSessionProvider.get(), (SecureKey) this.secureKeyProvider.get(), (SecureCipher) this.secureCipherProvider.get(), (SecureStore) this.secureStoreProvider.get(), (PaymentContext) this.paymentContextProvider.get()));
    }
}
