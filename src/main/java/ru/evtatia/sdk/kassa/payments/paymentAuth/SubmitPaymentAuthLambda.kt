/*
 * Submits payment auth with the token from a PaymentAuthRequest, always asking for the token to be
 * cleared after a finished process.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

    class SubmitPaymentAuthLambda(
        private val feature: PaymentAuthFeature,
        private val request: AuthTypeAction
    ) {
        suspend operator fun invoke(): PaymentAuthResult =
            (feature.paymentAuthSubmitter as PaymentAuthSubmitter2).submitPaymentAuth(
                (request as PaymentAuthRequest).token,
                true
            )

    }
