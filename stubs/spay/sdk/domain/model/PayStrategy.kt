// A stand-in for the SberPay SDK's domain models (spay.sdk.domain), not the real library: only the
// members app.spay calls.
package spay.sdk.domain.model

sealed class PayStrategy {
    object PayWithPaymentAccount : PayStrategy()
    object PayWithCard : PayStrategy()
}
