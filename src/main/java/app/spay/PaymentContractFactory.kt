/*
 * Builds a new PaymentContract on every get call by asking each injected source for its value at
 * that moment, so this factory caches nothing itself.
 */
package app.spay

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PaymentContractFactory(
    val dataContractProvider: Provider<DataContract>,
    val sPayStorageProvider: Provider<RepositoryDep>,
    val featuresHandlerProvider: Provider<FeaturesHandler>,
    val authHandlerProvider: Provider<AuthHandler>,
    val setCookieHandlerProvider: Provider<SetCookieHandler>,
    val seamlessAuthFeatureProvider: Provider<SeamlessAuthFeature>,
    val metricFacadeProvider: MetricFacadeHolder,
    val sPayRepositoryProvider: SPayRepositoryImpl,
) : Factory<PaymentContract> {

    override fun get(): PaymentContract {
        // Throws if construction yields null. The metric facade is passed by position, so it must
        // stay the seventh constructor argument in the order PaymentContract declares.
        return Preconditions.checkNotNullFromProvides(
            PaymentContract(
                dataContract = dataContractProvider.get(),
                sPayStorage = sPayStorageProvider.get(),
                featuresHandler = featuresHandlerProvider.get(),
                authHandler = authHandlerProvider.get(),
                setCookieHandler = setCookieHandlerProvider.get(),
                seamlessAuthFeature = seamlessAuthFeatureProvider.get(),
                metricFacadeProvider.get(),
                sPayRepository = sPayRepositoryProvider.get(),
            )
        )
    }
}
