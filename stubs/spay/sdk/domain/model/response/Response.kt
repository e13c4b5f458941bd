// A stand-in for the SberPay SDK's response models (spay.sdk.domain.model.response), not the real
// library: only the members app.spay calls.
package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.bnpl.ButtonBnpl

sealed class ErrorEntity {
    object Unknown : ErrorEntity()
    class Http(val code: Int) : ErrorEntity()
    class Api(val code: String?, val description: String?) : ErrorEntity()
}

class PaymentPlanBnplResponseBody(val buttonBnpl: ButtonBnpl?)
