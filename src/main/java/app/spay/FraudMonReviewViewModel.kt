/*
 * Drives the fraud-block screen: at construction it reads the outcome from the current storage
 * state, casts it to ReviewFraudMonResult, and asynchronously publishes the form texts into
 * formState. The screen then sends Close, Shown and Hidden events to handleReviewEvent, which
 * reports a metric for each and, only for Close, also dispatches RetryAction through the reducer.
 * The cast throws if the stored outcome is of another type, so this ViewModel may only be created
 * while the state holds a fraud review result.
 */
package app.spay

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel для работы с экраном отображения информационной привлекательной страницы с сообщением о блокировке из-за фрода
 * Определяет поведение логики обработки пользовательских событий и взаимодействия с SDK
  */
internal class FraudMonReviewViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    clearSdkUtil: ClearSdkUtil,
    private val sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
) : BaseSdkViewModel(metricFacade, sPayDataContract, clearSdkUtil, sPaySdkReducer) {

    /**
     * Результат проверки фрод-мониторинга из текущего состояния SDK
     */
    private val fraudMonReviewOutcome = sPayStorage.state.value.outcome as ReviewFraudMonResult

    /**
     * Null means no form to show; it stays null when the check result or its formParameters are
     * missing.
     */
    val formState = MutableStateFlow<FraudMonReviewFormState?>(null)

    init {
        // Runs in viewModelScope, so loading is cancelled when the ViewModel is cleared;
        // fraudMonReviewOutcome is already set here because its initializer is declared above this
        // init block.
        viewModelScope.launch {
            loadFormParameters()
        }
    }

    /**
     * выгрузка параметров формы из результата проверки фрод-мониторинга
     */
    private suspend fun loadFormParameters() {
        val requiredData = fraudMonReviewOutcome.data.fraudMonCheckResult
        // A missing header, decline text or button text becomes an empty string instead of
        // skipping the emission.
        requiredData?.formParameters?.let { formParameters ->
            formState.emit(FraudMonReviewFormState(
                title = formParameters.header.orEmpty(),
                subtitle = formParameters.textDecline.orEmpty(),
                closeButtonText = formParameters.buttonDeclineText.orEmpty(),
            ))
        }
    }

    /**
     * обработчик пользовательских событий
     */
    fun handleReviewEvent(fraudMonReviewEvent: FraudMonReviewEvent) {
        when(fraudMonReviewEvent) {
            FraudMonReviewEvent.Close -> {
                eventReporter.report(
                    MetricEvent(
                        sPayEvent = EventName.TOUCH_CLOSE_SDK_BUTTON,
                        view = SPayView.DENY_BLOCK_VIEW,
                        resultCode = ResultCode.TOUCH
                    )
                )
                sPaySdkReducer.reduce(RetryAction)
            }
            // Shown and Hidden only report lifecycle metrics (LCStart and LCEnd) and change no
            // state.
            FraudMonReviewEvent.Shown -> {
                eventReporter.report(
                    MetricEvent(
                        sPayEvent = EventName.LC_DENY_BLOCK_VIEW_APPEARED,
                        view = SPayView.DENY_BLOCK_VIEW,
                        resultCode = ResultCode.LCStart
                    )
                )
            }
            FraudMonReviewEvent.Hidden -> {
                eventReporter.report(
                    MetricEvent(
                        sPayEvent = EventName.LC_DENY_BLOCK_VIEW_DISAPPEARED,
                        view = SPayView.DENY_BLOCK_VIEW,
                        resultCode = ResultCode.LCEnd
                    )
                )
            }
        }
    }
}
