/*
 * Captures the BNPL status once, at construction, from the payment outcome held in storage.
 */
package app.spay

internal class BnplErrorViewModel(
    metricFacade: MetricFacade,
    sPayDataContract: SPayDataContract,
    val sPaySdkReducer: SPaySdkReducer,
    sPayStorage: SPayStorage,
) : BaseViewModel(metricFacade, sPayDataContract, sPaySdkReducer) {

    val bnplStatus: BnplStatus

    init {
        (sPayStorage as OutcomeStore)

        // Any other outcome aborts construction with the whole state text, and a status other than
        // ErrorWithBnplEnabled fails at the cast below.
        if (sPayStorage.state.value.outcome !is OutcomeState.PaymentTokenResult) {
            throw UnexpectedStateException(sPayStorage.state.value.toString())
        }

        val status = (sPayStorage.state.value.outcome as OutcomeState.PaymentTokenResult).status

        status as PaymentTokenStatus.ErrorWithBnplEnabled

        this.bnplStatus = status.bnplStatus
    }
}
