/*
 * Defines the state and view models behind the payment screens. A view model's onEvent pushes
 * screen events onto its shared events flow for whoever collects it, and eventReporter forwards
 * metric events to the MetricFacade when one was given. Screen data sits in MutableStateFlow
 * fields that start empty or at a default, while SPayStorage exposes SDK-wide SPayState.
 * AppRegistry and ComponentHolder are process-wide slots for a view model factory source, and each
 * stays null until something assigns it.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.ErrorEntity

// View models, SDK state and metrics of the payment screens.

interface ViewEvent
object ScreenStarted : ViewEvent
object ScreenStopped : ViewEvent
object MessageClicked : ViewEvent
object PayOtherEvent : ViewEvent
object CloseEvent : ViewEvent
object SuccessCloseAction : ViewEvent
object BackEvent : ViewEvent

interface SPayViewModelStore {
    fun onEvent(event: ViewEvent)
}

fun interface EventReporter {
    fun report(event: MetricEvent)
}

/** Base of the SDK's view models: reports metrics and passes screen events on through [events]. */
abstract class BaseSdkViewModel(
    metricFacade: MetricFacade?,
    sPayDataContract: SPayDataContract?,
    clearSdkUtil: ClearSdkUtil?,
    sPaySdkReducer: SPaySdkReducer?,
) : ViewModel(), SPayViewModelStore {
    /**
     * When the facade is null, each report is simply discarded.
     */
    val eventReporter = EventReporter { metricFacade?.sendEvent(it) }
    val events = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 16)

    override fun onEvent(event: ViewEvent) {
        // The flow has no replay, so an event sent while nothing collects is lost; with a slow
        // collector up to 16 events wait in the buffer, and once it is full tryEmit returns false
        // and drops the event rather than suspending.
        events.tryEmit(event)
    }
}

/**
 * Requires the facade, data contract and reducer to be non-null, and always passes null for the
 * SDK-clearing utility.
 */
abstract class BaseViewModel(metricFacade: MetricFacade, sPayDataContract: SPayDataContract, sPaySdkReducer: SPaySdkReducer) :
    BaseSdkViewModel(metricFacade, sPayDataContract, null, sPaySdkReducer)

class FakeBankViewModel : BaseSdkViewModel(null, null, null, null) {
    val bankTitle = MutableStateFlow<String?>(null)
}

class CardViewModel(
    val holder: ConfigHolder?,
    val contract: DataContract?,
    val interactor: PaymentInteractor?,
    val mapper: MapperDep?,
    val repository: RepositoryDep?,
) : BaseSdkViewModel(null, null, null, null) {
    constructor() : this(null, null, null, null, null)

    val fraudMessage = MutableStateFlow<String?>(null)
}

/**
 * Extends ViewModel directly, so unlike the view models around it, it has no onEvent, events flow
 * or eventReporter.
 */
class CardScreenViewModel(
    val holder: ConfigHolder,
    val contract: DataContract,
    val interactor: PaymentInteractor,
    val mapper: MapperDep,
    val repository: RepositoryDep,
    val validator: ValidatorDep,
) : ViewModel()

class PaymentErrorViewModel : BaseSdkViewModel(null, null, null, null) {
    class ScreenState(val isErrorWithBnpl: Boolean)

    val screenState = MutableStateFlow(ScreenState(isErrorWithBnpl = false))
}

class SuccessPaymentViewModel : BaseSdkViewModel(null, null, null, null) {
    class Amount(private val text: String) {
        /**
         * Ignores the context and returns the text exactly as it was built, so any formatting must
         * already be in it.
         */
        fun format(context: Context): String = text
    }

    class Merchant(private val name: String) {
        fun displayName(context: Context): String = name
    }

    /**
     * Each value stays null until the screen's data is set, so observers must handle the empty
     * case.
     */
    val orderAmount = MutableStateFlow<Amount?>(null)
    val merchant = MutableStateFlow<Merchant?>(null)
    val bonus = MutableStateFlow<Int?>(null)
    val sessionId = MutableStateFlow<String?>(null)
}

class LoggerViewModel : BaseSdkViewModel(null, null, null, null) {
    /**
     * Typed as Any, so a reader must cast it to StateStore to reach state; it starts with no
     * pending navigation and mask 0.
     */
    val stateStore: Any = StateStore(UiState(null, 0))
    val logFlow = MutableStateFlow<CharSequence?>(null)
}

class NavigateBack
class NavigationCommand(val destination: Any)
data class UiState(val navigation: NavigationCommand?, val mask: Int)

/**
 * Because UiState is a data class, an update equal to the current value, such as UiState(null, 0)
 * on a fresh store, changes nothing that collectors see. NavigationCommand compares by identity,
 * so two commands to the same destination still count as different.
 */
class StateStore(initial: UiState) {
    val state = MutableStateFlow(initial)

    fun update(newState: UiState) {
        state.value = newState
    }
}

// SDK-wide state

interface SPayDataContract
interface ClearSdkUtil

fun interface SPaySdkReducer {
    fun reduce(action: Any)
}

object RetryAction

data class SPayState(val outcome: OutcomeState? = null)

interface SPayStorage {
    val state: StateFlow<SPayState>
}

interface OutcomeStore : SPayStorage

interface BnplStatus

sealed class PaymentTokenStatus {
    class ErrorWithBnplEnabled(val bnplStatus: BnplStatus) : PaymentTokenStatus()
}

sealed class OutcomeState {
    class PaymentTokenResult(val status: PaymentTokenStatus) : OutcomeState()
}

/**
 * Below data, the check result, its form parameters and each of their texts may be null, so
 * readers need safe calls at every step.
 */
class ReviewFraudMonResult(val data: Data) : OutcomeState() {
    class Data(val fraudMonCheckResult: CheckResult?)
    class CheckResult(val formParameters: FormParameters?)
    class FormParameters(val header: String?, val textDecline: String?, val buttonDeclineText: String?)
}

class UnexpectedStateException(message: String) : IllegalStateException(message)

sealed class FraudMonReviewEvent {
    object Close : FraudMonReviewEvent()
    object Shown : FraudMonReviewEvent()
    object Hidden : FraudMonReviewEvent()
}

data class FraudMonReviewFormState(val title: String, val subtitle: String, val closeButtonText: String)

sealed interface ScreenState
object IdleState : ScreenState
class DenyState : ScreenState
class DenyBlockState : ScreenState
class OtpReviewState : ScreenState
class ReviewHintState : ScreenState

enum class ScreenMode { DENY_MODE, DENY_BLOCK_MODE, OTP_REVIEW_MODE, REVIEW_HINT_MODE }

interface ScreenStateHolder {
    val stateStore: Store
    val screenModes: MutableSharedFlow<ScreenMode>

    interface Store {
        val state: ScreenState
    }
}

interface ContentState
data class ButtonTextState(val text: Int, val args: List<Any>) : ContentState

class EventMessage(val event: ViewEvent)

fun interface EventHandler {
    fun handle(message: EventMessage)
}

interface ViewModelHolder {
    fun getEventHandler(): Any
}

fun interface ViewModelFactories {
    fun viewModelFactory(): ViewModelProvider.Factory
}

/**
 * Global mutable slot that is null until assigned; a reader must handle null before asking
 * sdkComponent for a factory.
 */
object AppRegistry {
    var component: Component? = null

    class Component(val sdkComponent: ViewModelFactories)
}

object ComponentHolder {
    var component: Component? = null

    class Component(val factories: ViewModelFactories)
}

// Metrics

enum class EventName {
    TOUCH_CLOSE_SDK_BUTTON,
    LC_DENY_BLOCK_VIEW_APPEARED,
    LC_DENY_BLOCK_VIEW_DISAPPEARED,
}

/**
 * ResultAction is only another name for EventName, so any EventName can fill
 * MetricEvent.sPayEvent.
 */
typealias ResultAction = EventName

enum class SPayView { DENY_BLOCK_VIEW }

enum class ResultCode { RS_GOOD, RS_FAIL, TOUCH, LCStart, LCEnd }

data class MetricEvent(
    val sPayEvent: ResultAction,
    val view: SPayView,
    val resultCode: ResultCode,
    val reason: String? = null,
)

fun interface MetricFacade {
    fun sendEvent(event: MetricEvent)
}

// Network errors

class ApiEmptyBodyException(val url: String) : Exception("Empty response body: $url")

class ApiFailureException(message: String?) : Exception(message)

/**
 * Turns an HTTP error response into the SDK's ErrorEntity; ApiResponseErrorHandler does the same
 * from an already parsed error body.
 */
fun interface NetworkErrorHandler {
    fun getError(exception: HttpException): ErrorEntity
}

fun interface ApiResponseErrorHandler {
    fun getError(dto: SPayErrorDto): ErrorEntity
}
