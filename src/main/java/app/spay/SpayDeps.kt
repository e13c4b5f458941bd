/*
 * Declares marker interfaces for payment dependencies and the classes that take them through their
 * constructors. PaymentContract is the only class here that is a PaymentInteractor, and
 * PaymentLoader and CardPaymentProcessor each take an interactor, so a contract can be handed to
 * them. Each Provider-based interface supplies one dependency type through javax.inject's get.
 */
package app.spay

import javax.inject.Provider

// Dependencies the payment factories of this package wire together.

interface DataContract
interface MapperDep
interface RepositoryDep
interface ConfigHolder
interface PaymentInteractor
interface AuthHandler
interface FeaturesHandler
interface ValidatorDep
interface SetCookieHandler
interface SeamlessAuthFeature
interface ConfigParam
interface FeatureRequest
interface BnplHandler
interface BnplUiState
interface CardEvent
interface BnplStep
interface CardContext
interface ConfigSource
interface BalanceSource
interface SettingsSource
interface PaymentStore
interface ConfigStore
interface LoaderState
interface TokenSource
interface LoggerSource

/**
 * isEnabled returns Any, so callers must cast or test the result themselves.
 */
interface FeatureHandler {
    fun applyConfig(configProcessParameter: ConfigParam)
    fun isEnabled(request: FeatureRequest): Any
}

abstract class FeatureBase
abstract class BnplBase
abstract class ScreenAction

/**
 * A suspend operator invoke: the use case is called like a function, but only from a coroutine or
 * another suspend function.
 */
interface CardUseCase {
    suspend operator fun invoke(event: CardEvent, step: BnplStep, context: CardContext)
}

interface BnplStepCallback {
    fun onStepChanged(step: Int)
}

/**
 * Each of these fixes Provider's type parameter, so get() returns the named type;
 * SPayRepositoryImpl alone provides Any.
 */
interface MetricFacadeHolder : Provider<ConfigHolder>
interface SPayRepositoryImpl : Provider<Any>
interface ViewFactory : Provider<ConfigSource>
interface NetworkSource : Provider<BalanceSource>
interface ModelSource : Provider<SettingsSource>
interface CacheSource : Provider<PaymentStore>
interface UiSource : Provider<ConfigStore>
interface RouterSource : Provider<LoaderState>
interface ClockSource : Provider<TokenSource>
interface AnalyticsSource : Provider<LoggerSource>

/**
 * sPayRepository is typed Any, the same type SPayRepositoryImpl provides.
 */
class PaymentContract(
    val dataContract: DataContract,
    val sPayStorage: RepositoryDep,
    val featuresHandler: FeaturesHandler,
    val authHandler: AuthHandler,
    val setCookieHandler: SetCookieHandler,
    val seamlessAuthFeature: SeamlessAuthFeature,
    val configHolder: ConfigHolder,
    val sPayRepository: Any,
) : PaymentInteractor

class PaymentProcessor(val holder: ConfigHolder, val contract: DataContract, val mapper: MapperDep)

class PaymentLoader(
    val holder: ConfigHolder,
    val contract: DataContract,
    val interactor: PaymentInteractor,
    val mapper: MapperDep,
    val repository: RepositoryDep,
    val featuresHandler: FeaturesHandler,
    val authHandler: AuthHandler,
)

/**
 * None of the seventeen constructor values has a default, so every one must be supplied.
 */
class CardPaymentProcessor(
    val repository: RepositoryDep,
    val dataContract: DataContract,
    val mapper: MapperDep,
    val configHolder: ConfigHolder,
    val interactor: PaymentInteractor,
    val authHandler: AuthHandler,
    val configSource: ConfigSource,
    val balanceSource: BalanceSource,
    val settingsSource: SettingsSource,
    val paymentStore: PaymentStore,
    val configStore: ConfigStore,
    val loaderState: LoaderState,
    val tokenSource: TokenSource,
    val featuresHandler: FeaturesHandler,
    val cardContext: CardContext,
    val bnplStep: BnplStep,
    val loggerSource: LoggerSource,
)
