/*
 * Sends the PaymentAuthCompleted effect to the given feature each time it is invoked.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth

    class NotifyCompletedLambda(
        private val feature: PaymentAuthFeature
    ) {
        suspend operator fun invoke() {
            feature.effect(PaymentAuthCompleted)
        }

    }
